/*
 * Carries one follow-up on a prospective farm: which farm and its status, who followed up and for
 * which organization, when it happened, and the opinion given. It is a plain holder with no logic
 * and is not Parcelable.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class IntentionFarmerFollowUpRequest {
    private String intentionFarmerUid; //意向场id
    /**
     * Boxed, so an unset status stays null rather than 0; the meaning of each number is not
     * defined here.
     */
    private Integer intentionFarmerStatus; //意向场状态
    private String followerId; //跟进人
    private String organizeId; //跟进机构
    /**
     * The accessors pass the same mutable Date object in and out, so a later change a caller makes
     * to it shows up in this request.
     */
    private Date followUpDate; //跟进日期
    private String opinion; //跟进意见

    public String getIntentionFarmerUid() {
        return intentionFarmerUid;
    }

    public void setIntentionFarmerUid(String intentionFarmerUid) {
        this.intentionFarmerUid = intentionFarmerUid;
    }

    public Integer getIntentionFarmerStatus() {
        return intentionFarmerStatus;
    }

    public void setIntentionFarmerStatus(Integer intentionFarmerStatus) {
        this.intentionFarmerStatus = intentionFarmerStatus;
    }

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public Date getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(Date followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
