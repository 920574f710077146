/*
 * Records one follow-up: its date, a status name, the name of the follower and an opinion text.
 * Every field is nullable with no checks, and the date is kept by reference.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class IntentionFarmerHistoryDto {
    private Date followUpDate;
    private String statusName;
    private String followerName;
    private String opinion;

    public Date getFollowUpDate() {
        return followUpDate;
    }

    public void setFollowUpDate(Date followUpDate) {
        this.followUpDate = followUpDate;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getFollowerName() {
        return followerName;
    }

    public void setFollowerName(String followerName) {
        this.followerName = followerName;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }
}
