/*
 * Records one disease check for a batch in the same shape as DeadData: the count, weight and type
 * of the affected animals, a photo reference, and the reporting user and partner. It extends
 * DBData so it can be handled wherever that base type is accepted.
 */
package com.brireno.pig.manage.data.model;

import com.torradex.app.basic.androidboot.utils.DBData;

public class DiseaseData extends DBData {
    /**
     * batchId : aaa
     * checkTime : 0
     * diseaseNumber : 0
     * diseaseWeight : 0
     * diseaseType : 0
     * photo : bbbb
     */

    private String batchId;
    /**
     * Stays 0 until setCheckTime is called, so a record whose time was never set reports time 0.
     */
    private long checkTime = 0;
    private int diseaseNumber;
    /**
     * Weight is kept as an int; setDiseaseWeight cannot store a fractional weight.
     */
    private int diseaseWeight;
    private int diseaseType;
    private String photo;
    private String userId;
    private String partnerId;

    /**
     * Quotes the string fields and leaves numbers bare, so a record with only batchId "B1" set
     * prints batchId='B1', then checkTime=0, and later photo='null'.
     */
    @Override
    public String toString() {
        return "DiseaseData{" +
                "batchId='" + batchId + '\'' +
                ", checkTime=" + checkTime +
                ", diseaseNumber=" + diseaseNumber +
                ", diseaseWeight=" + diseaseWeight +
                ", diseaseType=" + diseaseType +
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

    public int getDiseaseNumber() {
        return diseaseNumber;
    }

    public void setDiseaseNumber(int diseaseNumber) {
        this.diseaseNumber = diseaseNumber;
    }

    public int getDiseaseWeight() {
        return diseaseWeight;
    }

    public void setDiseaseWeight(int diseaseWeight) {
        this.diseaseWeight = diseaseWeight;
    }

    public int getDiseaseType() {
        return diseaseType;
    }

    public void setDiseaseType(int diseaseType) {
        this.diseaseType = diseaseType;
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
