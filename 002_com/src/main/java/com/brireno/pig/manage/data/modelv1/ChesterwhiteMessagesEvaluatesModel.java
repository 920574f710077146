/*
 * A Parcelable record of one evaluation item a farmer chose for a message. It is keyed by message
 * id and farmer id and carries the item's id, name and parent item name. Parceling goes through
 * writeToParcel and the matching Parcel constructor, which CREATOR calls when Android rebuilds an
 * instance.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * feedback information from the farmer
 **/
public class ChesterwhiteMessagesEvaluatesModel implements Parcelable {

    private String uid;
    /**
     * A boxed Integer, so it can be null. It is parceled with writeValue, which records the
     * value's type, so a null stays distinct from 0.
     */
    private Integer itemId;
    private Date created;
    private String farmerId;
    private String messageId;
    private String itemName;
    private String parentItemName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getParentItemName() {
        return parentItemName;
    }

    public void setParentItemName(String parentItemName) {
        this.parentItemName = parentItemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from declaration order, with itemName and parentItemName first. Only
     * the writer and constructor sequences have to agree. created is written as milliseconds, with
     * -1 standing for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemName);
        dest.writeString(this.parentItemName);
        dest.writeString(this.uid);
        dest.writeValue(this.itemId);
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeString(this.farmerId);
        dest.writeString(this.messageId);
    }

    public ChesterwhiteMessagesEvaluatesModel() {
    }

    protected ChesterwhiteMessagesEvaluatesModel(Parcel in) {
        this.itemName = in.readString();
        this.parentItemName = in.readString();
        this.uid = in.readString();
        // readValue returns the stored object and the cast narrows it to Integer; a written null
        // comes back as null.
        this.itemId = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        this.farmerId = in.readString();
        this.messageId = in.readString();
    }

    /**
     * Android calls this CREATOR to unparcel an instance; newArray returns null slots of the given
     * size.
     */
    public static final Creator<ChesterwhiteMessagesEvaluatesModel> CREATOR = new Creator<ChesterwhiteMessagesEvaluatesModel>() {
        @Override
        public ChesterwhiteMessagesEvaluatesModel createFromParcel(Parcel source) {
            return new ChesterwhiteMessagesEvaluatesModel(source);
        }

        @Override
        public ChesterwhiteMessagesEvaluatesModel[] newArray(int size) {
            return new ChesterwhiteMessagesEvaluatesModel[size];
        }
    };
}
