/*
 * Records one death check for a batch: how many animals died, their weight and type, a photo
 * reference, and the user and partner who filed it. It extends DBData so it can be passed wherever
 * that base type is expected; every field is set through a plain setter.
 */
package com.brireno.pig.manage.data.model;

import com.torradex.app.basic.androidboot.utils.DBData;

public class DeadData extends DBData {
    /**
     * batchId : aaa
     * checkTime : 0
     * deadNumber : 0
     * deadWeight : 0
     * deadType : 0
     * photo : bbbb
     */

    private String batchId;
    /**
     * checkTime starts at 0, the same as the long default, so a record whose time was never set
     * reports 0.
     */
    private long checkTime = 0;
    private int deadNumber;
    /**
     * deadWeight is a whole number; the setter takes an int, so fractional weights cannot be
     * stored.
     */
    private int deadWeight;
    private int deadType;
    private String photo;
    private String userId;
    private String partnerId;

    /**
     * String fields are printed inside single quotes and numbers bare, so a null photo shows as
     * photo='null'.
     */
    @Override
    public String toString() {
        return "DeadData{" +
                "batchId='" + batchId + '\'' +
                ", checkTime=" + checkTime +
                ", deadNumber=" + deadNumber +
                ", deadWeight=" + deadWeight +
                ", deadType=" + deadType +
                ", photo='" + photo + '\'' +
                ", userId='" + userId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                '}';
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public int getDeadNumber() {
        return deadNumber;
    }

    public void setDeadNumber(int deadNumber) {
        this.deadNumber = deadNumber;
    }

    public int getDeadWeight() {
        return deadWeight;
    }

    public void setDeadWeight(int deadWeight) {
        this.deadWeight = deadWeight;
    }

    public int getDeadType() {
        return deadType;
    }

    public void setDeadType(int deadType) {
        this.deadType = deadType;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}
