/*
 * Holds one warning message about a farmer, with message and question texts, type codes, a created
 * time and an extra parameter, plus two optional attached models. It extends PageResult and is
 * Parcelable. writeToParcel and the Parcel constructor move only the twelve fields declared here,
 * in one fixed order, with the Date as epoch milliseconds and -1 for null. The two attached models
 * are reached only through their setters and getters.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.QueryWorkOrderBean;
import com.brireno.pig.manage.data.modelv1.PageResult;

import java.util.Date;

public class WarningFarmerInfoDto extends PageResult implements Parcelable {

    private String uid;
    private String questionContent;
    private String farmerId;
    private String questionId;
    private String messageType;
    private Date created;
    private String messageId;
    private String messageTitle;
    private String farmerName;
    private String messageTypeName;
    private String messageContent;
    private String extraParam;

    /**
     * Has no access modifier, so same-package code can set it directly as well as through the
     * setter; the parcel code does not include it, so an instance rebuilt by CREATOR has it null.
     */
    QueryWorkOrderBean queryWorkOrderBean;

    /**
     * Also package-private and not parceled, so it is null after createFromParcel until set again.
     */
    FarmerEventDeathReportMessageModel farmerEventDeathReportMessageModel;

    public QueryWorkOrderBean getQueryWorkOrderBean() {
        return queryWorkOrderBean;
    }

    public void setQueryWorkOrderBean(QueryWorkOrderBean queryWorkOrderBean) {
        this.queryWorkOrderBean = queryWorkOrderBean;
    }

    public FarmerEventDeathReportMessageModel getFarmerEventDeathReportMessageModel() {
        return farmerEventDeathReportMessageModel;
    }

    public void setFarmerEventDeathReportMessageModel(FarmerEventDeathReportMessageModel farmerEventDeathReportMessageModel) {
        this.farmerEventDeathReportMessageModel = farmerEventDeathReportMessageModel;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads only the fields
     * writeToParcel wrote.
     */
    public static final Creator<WarningFarmerInfoDto> CREATOR = new Creator<WarningFarmerInfoDto>() {
        @Override
        public WarningFarmerInfoDto createFromParcel(Parcel in) {
            return new WarningFarmerInfoDto(in);
        }

        @Override
        public WarningFarmerInfoDto[] newArray(int size) {
            return new WarningFarmerInfoDto[size];
        }
    };

    /**
     * Wire order: uid, questionContent, farmerId, questionId, messageType, created, messageId,
     * messageTitle, farmerName, messageTypeName, messageContent, extraParam. No superclass method
     * is called, so only these twelve values go into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(questionContent);
        dest.writeString(farmerId);
        dest.writeString(questionId);
        dest.writeString(messageType);
        // A null created is written as -1 and read back as null; a set date is written as its
        // getTime() value, such as 1000 for new Date(1000).
        dest.writeLong(created != null ? created.getTime() : -1);
        dest.writeString(messageId);
        dest.writeString(messageTitle);
        dest.writeString(farmerName);
        dest.writeString(messageTypeName);
        dest.writeString(messageContent);
        dest.writeString(extraParam);
    }

    /**
     * No-argument constructor for building instances through the setters.
     */
    public WarningFarmerInfoDto() {
    }

    /**
     * Reads the twelve values in write order. The two attached models stay null, and inherited
     * fields are left as the superclass constructor sets them.
     */
    protected WarningFarmerInfoDto(Parcel in) {
        this.uid = in.readString();
        this.questionContent = in.readString();
        this.farmerId = in.readString();
        this.questionId = in.readString();
        this.messageType = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        this.messageId = in.readString();
        this.messageTitle = in.readString();
        this.farmerName = in.readString();
        this.messageTypeName = in.readString();
        this.messageContent = in.readString();
        this.extraParam = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
