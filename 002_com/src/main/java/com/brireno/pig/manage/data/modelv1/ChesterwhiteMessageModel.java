/*
 * A Parcelable message record linked to a farmer by id and name. It holds title and content,
 * status and type, an event id, four timestamps, two button flags and confirmation details:
 * address, signature picture URL and date. writeToParcel and the Parcel constructor match field by
 * field. They encode each Date as epoch milliseconds, with -1 for null, and each boolean as one
 * byte. CREATOR links the constructor to Android's unparceling, and getCREATOR exposes the same
 * instance.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ChesterwhiteMessageModel implements Parcelable {

    private String uid;
    private String title;
    private String content;
    private Date created;
    /**
     * The two button flags are primitives, so they default to false and can never be null, unlike
     * the Date and String fields.
     */
    private boolean showOkBtn;
    private boolean showQuestionBtn;
    private String status;
    private String messageType;
    private String messageTypeName;
    private Date updated;
    private String eventId;
    private Date readDate;
    private String farmerId;
    private String farmerName;
    private String confirmAddress;
    private String confirmSignPicUrl;
    private Date confirmDate;
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public boolean isShowOkBtn() {
        return showOkBtn;
    }

    public void setShowOkBtn(boolean showOkBtn) {
        this.showOkBtn = showOkBtn;
    }

    public boolean isShowQuestionBtn() {
        return showQuestionBtn;
    }

    public void setShowQuestionBtn(boolean showQuestionBtn) {
        this.showQuestionBtn = showQuestionBtn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Date getReadDate() {
        return readDate;
    }

    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getConfirmAddress() {
        return confirmAddress;
    }

    public void setConfirmAddress(String confirmAddress) {
        this.confirmAddress = confirmAddress;
    }

    /**
     * Returns "" instead of null, so callers can use the value without a null check. The field
     * itself stays null, and writeToParcel writes the raw field, so a null still travels through
     * the parcel as null.
     */
    public String getConfirmSignPicUrl() {
        return confirmSignPicUrl == null ? "" : confirmSignPicUrl;
    }

    public void setConfirmSignPicUrl(String confirmSignPicUrl) {
        this.confirmSignPicUrl = confirmSignPicUrl;
    }

    public Date getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
    }

    /**
     * A static accessor that returns the same instance as the public CREATOR field.
     */
    public static Creator<ChesterwhiteMessageModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order. Each Date becomes its getTime() milliseconds, or -1
     * when null; for example, a null updated writes -1 and reads back as null. Each boolean
     * becomes byte 1 or 0. Any change here must be made in the constructor too, since one missing
     * or extra entry shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeByte(this.showOkBtn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showQuestionBtn ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.messageType);
        dest.writeString(this.messageTypeName);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeString(this.eventId);
        dest.writeLong(this.readDate != null ? this.readDate.getTime() : -1);
        dest.writeString(this.farmerId);
        dest.writeString(this.farmerName);
        dest.writeString(this.confirmAddress);
        dest.writeString(this.confirmSignPicUrl);
        dest.writeLong(this.confirmDate != null ? this.confirmDate.getTime() : -1);
    }

    public ChesterwhiteMessageModel() {
    }

    /**
     * Reads in exactly the order written. Each readLong goes back through the -1 check, so 0 still
     * yields a Date at the epoch. A byte reads as true whenever it is nonzero.
     */
    protected ChesterwhiteMessageModel(Parcel in) {
        this.uid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        this.showOkBtn = in.readByte() != 0;
        this.showQuestionBtn = in.readByte() != 0;
        this.status = in.readString();
        this.messageType = in.readString();
        this.messageTypeName = in.readString();
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.eventId = in.readString();
        long tmpReadDate = in.readLong();
        this.readDate = tmpReadDate == -1 ? null : new Date(tmpReadDate);
        this.farmerId = in.readString();
        this.farmerName = in.readString();
        this.confirmAddress = in.readString();
        this.confirmSignPicUrl = in.readString();
        long tmpConfirmDate = in.readLong();
        this.confirmDate = tmpConfirmDate == -1 ? null : new Date(tmpConfirmDate);

    }

    /**
     * Android calls this CREATOR to rebuild a message from a parcel; newArray returns an array of
     * null slots.
     */
    public static final Parcelable.Creator<ChesterwhiteMessageModel> CREATOR = new Parcelable.Creator<ChesterwhiteMessageModel>() {
        @Override
        public ChesterwhiteMessageModel createFromParcel(Parcel source) {
            return new ChesterwhiteMessageModel(source);
        }

        @Override
        public ChesterwhiteMessageModel[] newArray(int size) {
            return new ChesterwhiteMessageModel[size];
        }
    };
}
