/*
 * Holds one check entry as four strings (batch, logged-in user, pigs on hand and feed amount). It
 * is built either in one go through the four-argument constructor, or empty and then filled
 * through setters, and toString renders it for logging.
 */
package com.brireno.pig.manage.data.modelv1.check;

import com.torradex.app.basic.androidboot.utils.DBData;

/**
 * Extends DBData and adds only the four string fields below, each with a plain getter and setter.
 */
public class CheckData extends DBData {
    /**
     * 批次batchid
     */
    private String batchId;
    /**
     * 登录人
     */
    private String userId;
    /**
     * 在栏猪
     */
    private String pigCunLan;
    /**
     * 饲料量
     */
    private String feedNumber;

    /**
     * The argument order puts userId before batchId, which differs from the field order and from
     * toString, so callers must pass the user id first.
     */
    public CheckData(String userId, String batchId, String pigCunLan, String feedNumber) {
        this.userId = userId;
        this.batchId = batchId;
        this.pigCunLan = pigCunLan;
        this.feedNumber = feedNumber;
    }

    /**
     * Leaves every field null until a setter runs; toString then prints null for each missing
     * value.
     */
    public CheckData() {

    }

    @Override
    public String toString() {
        return "CheckData{" +
                "batchId='" + batchId + '\'' +
                ", userId='" + userId + '\'' +
                ", pigCunLan='" + pigCunLan + '\'' +
                ", feedNumber='" + feedNumber + '\'' +
                '}';
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPigCunLan() {
        return pigCunLan;
    }

    public void setPigCunLan(String pigCunLan) {
        this.pigCunLan = pigCunLan;
    }

    public String getFeedNumber() {
        return feedNumber;
    }

    public void setFeedNumber(String feedNumber) {
        this.feedNumber = feedNumber;
    }
}
