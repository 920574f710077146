/*
 * Gathers the indicator figures for a work overview: counts of farmers and of pending items, two
 * herd figures, several rates and a list of QuotaSalesInfo entries. The counts are primitive int
 * and so start at 0, while the rate fields and the list are references that stay null until set.
 * Nothing here computes one value from another; each getter returns what its setter stored.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:指标信息
 */

public class QuotaInfo {

    private int totalFarmers;
    private int emptyFarmers;
    private int pendingPlans;
    /**
     * pigHerdsScale and pigHerdsReal are separate stored ints; neither is checked against or
     * derived from the other.
     */
    private int pigHerdsScale;
    /**
     * currentSurvivalRate is held alongside survivalRate as its own value, and setting one does
     * not change the other.
     */
    private BigDecimal currentSurvivalRate;
    private int pigHerdsReal;
    private BigDecimal survivalRate;
    private BigDecimal listingRate;
    private BigDecimal fcr;
    private BigDecimal averagedailyGain;
    // 待转群计划数
    private int pendingTransferGroupPlansCount;
    // 待仔猪反馈确认
    private int pendingReceivePigletAuditCount;


    public int getPendingReceivePigletAuditCount() {
        return pendingReceivePigletAuditCount;
    }

    public void setPendingReceivePigletAuditCount(int pendingReceivePigletAuditCount) {
        this.pendingReceivePigletAuditCount = pendingReceivePigletAuditCount;
    }

    public BigDecimal getAveragedailyGain() {
        return averagedailyGain;
    }

    public void setAveragedailyGain(BigDecimal averagedailyGain) {
        this.averagedailyGain = averagedailyGain;
    }

    public int getTotalFarmers() {
        return totalFarmers;
    }

    public void setTotalFarmers(int totalFarmers) {
        this.totalFarmers = totalFarmers;
    }

    public int getEmptyFarmers() {
        return emptyFarmers;
    }

    public void setEmptyFarmers(int emptyFarmers) {
        this.emptyFarmers = emptyFarmers;
    }

    public int getPigHerdsScale() {
        return pigHerdsScale;
    }

    public void setPigHerdsScale(int pigHerdsScale) {
        this.pigHerdsScale = pigHerdsScale;
    }

    public BigDecimal getCurrentSurvivalRate() {
        return currentSurvivalRate;
    }

    public void setCurrentSurvivalRate(BigDecimal currentSurvivalRate) {
        this.currentSurvivalRate = currentSurvivalRate;
    }

    public int getPigHerdsReal() {
        return pigHerdsReal;
    }

    public void setPigHerdsReal(int pigHerdsReal) {
        this.pigHerdsReal = pigHerdsReal;
    }

    public BigDecimal getSurvivalRate() {
        return survivalRate;
    }

    public void setSurvivalRate(BigDecimal survivalRate) {
        this.survivalRate = survivalRate;
    }

    public BigDecimal getListingRate() {
        return listingRate;
    }

    public void setListingRate(BigDecimal listingRate) {
        this.listingRate = listingRate;
    }

    public BigDecimal getFcr() {
        return fcr;
    }

    public void setFcr(BigDecimal fcr) {
        this.fcr = fcr;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so any change a caller makes to
     * the list is seen by every other holder of this object.
     */
    public List<QuotaSalesInfo> getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(List<QuotaSalesInfo> saleInfo) {
        this.saleInfo = saleInfo;
    }

    /**
     * The field is declared after its accessors, which has no effect in Java; like the other
     * references, it is null until setSaleInfo is called.
     */
    private List<QuotaSalesInfo> saleInfo;


    public int getPendingPlans() {
        return pendingPlans;
    }

    public void setPendingPlans(int pendingPlans) {
        this.pendingPlans = pendingPlans;
    }

    public int getPendingTransferGroupPlansCount() {
        return pendingTransferGroupPlansCount;
    }

    public void setPendingTransferGroupPlansCount(int pendingTransferGroupPlansCount) {
        this.pendingTransferGroupPlansCount = pendingTransferGroupPlansCount;
    }
}
