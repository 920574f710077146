/*
 * Holds one inventory check for a batch: the recorded pig count and feed stock, the current
 * values, and their differences. It is exchanged through Java serialization. No method computes
 * anything, so the diff fields hold whatever a caller stores rather than values derived from the
 * other two.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, Date, Integer and BigDecimal) is Serializable, which Java
 * serialization of the whole object requires.
 */
public class CheckDetailData implements Serializable{

    private String uid;
    private String batchId;
    private Date inventoryDate;
    /**
     * The counts are boxed Integers, so any of them may be null. Callers doing arithmetic on them
     * must handle null before unboxing.
     */
    private Integer pigHerds;
    private Integer curPigHerds;
    private Integer diffPigHerds;
    /**
     * BigDecimal keeps feed amounts exact. Compare these with compareTo, because equals also
     * checks scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal feedStock;
    private BigDecimal curFeedStock;
    private BigDecimal diffFeedStock;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Date getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(Date inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public Integer getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(Integer pigHerds) {
        this.pigHerds = pigHerds;
    }

    public Integer getCurPigHerds() {
        return curPigHerds;
    }

    public void setCurPigHerds(Integer curPigHerds) {
        this.curPigHerds = curPigHerds;
    }

    public Integer getDiffPigHerds() {
        return diffPigHerds;
    }

    public void setDiffPigHerds(Integer diffPigHerds) {
        this.diffPigHerds = diffPigHerds;
    }

    public BigDecimal getFeedStock() {
        return feedStock;
    }

    public void setFeedStock(BigDecimal feedStock) {
        this.feedStock = feedStock;
    }

    public BigDecimal getCurFeedStock() {
        return curFeedStock;
    }

    public void setCurFeedStock(BigDecimal curFeedStock) {
        this.curFeedStock = curFeedStock;
    }

    public BigDecimal getDiffFeedStock() {
        return diffFeedStock;
    }

    public void setDiffFeedStock(BigDecimal diffFeedStock) {
        this.diffFeedStock = diffFeedStock;
    }
}
