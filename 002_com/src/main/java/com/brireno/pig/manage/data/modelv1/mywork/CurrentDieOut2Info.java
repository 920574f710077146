/*
 * Describes one batch's death record (batch id and code, death date, days fed, detail and handling
 * text) and, by extending PageResult<CurrentFarmer2Info>, also carries a page of farmer rows in
 * the same object.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageResult;

import java.util.Date;

public class CurrentDieOut2Info extends PageResult<CurrentFarmer2Info> {
    private String batchId;
    private String batchCode;
    private Date deathDate;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int feedingDays;
    private String deathDetail;
    private String deathHandle;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Date getDeathDate() {
        return deathDate;
    }

    /**
     * The Date is stored by reference, so a caller who mutates it afterwards changes this record
     * too.
     */
    public void setDeathDate(Date deathDate) {
        this.deathDate = deathDate;
    }

    public int getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(int feedingDays) {
        this.feedingDays = feedingDays;
    }

    public String getDeathDetail() {
        return deathDetail;
    }

    public void setDeathDetail(String deathDetail) {
        this.deathDetail = deathDetail;
    }

    public String getDeathHandle() {
        return deathHandle;
    }

    public void setDeathHandle(String deathHandle) {
        this.deathHandle = deathHandle;
    }
}
