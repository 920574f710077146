/*
 * Holds one save request about a batch's poor piglets: occurrence date, batch and farmer ids, the
 * approved batch count and the sick, weak and worthless head counts, all read and written through
 * getters and setters with no checks.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req;

import java.util.Date;

public class ReqSaveWeak {
    /**
     * The counts below are boxed Integers, so an unset count is null rather than 0 and any caller
     * that unboxes them must expect that.
     */
    private Date occurrenceDate;
    private String batchId;
    //养户id
    private String farmerId;
    //收猪批准数量(头)
    private Integer batchQuantity;
    //病弱猪数量(头)
    private Integer sickQuantity;
    //弱仔(头)
    private Integer weakQuantity;
    //无价值仔猪(头)
    private Integer worthlessQuantity;

    public Date getOccurrenceDate() {
        return occurrenceDate;
    }

    public void setOccurrenceDate(Date occurrenceDate) {
        this.occurrenceDate = occurrenceDate;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public Integer getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(Integer batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public Integer getSickQuantity() {
        return sickQuantity;
    }

    public void setSickQuantity(Integer sickQuantity) {
        this.sickQuantity = sickQuantity;
    }

    public Integer getWeakQuantity() {
        return weakQuantity;
    }

    public void setWeakQuantity(Integer weakQuantity) {
        this.weakQuantity = weakQuantity;
    }

    public Integer getWorthlessQuantity() {
        return worthlessQuantity;
    }

    public void setWorthlessQuantity(Integer worthlessQuantity) {
        this.worthlessQuantity = worthlessQuantity;
    }
}
