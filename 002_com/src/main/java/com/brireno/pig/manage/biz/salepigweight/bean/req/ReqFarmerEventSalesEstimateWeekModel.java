/*
 * Request model for one weekly sales estimate of a farmer's batch, carrying the estimate type,
 * dates, week range, expected quantity and mean weight, seven weight slots and a sale flag. It is
 * a plain bean with no validation or conversion: every date and week value is stored as a String,
 * so its format is whatever the caller sets.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.req;

import java.math.BigDecimal;

public class ReqFarmerEventSalesEstimateWeekModel {
    private String uid;
    private String farmerId;
    private String batchId;
    private String estimateType;
    /**
     * estimateDate, wkYear, salesWeek, weekBegin, weekEnd and estimateOpeningDate are all Strings;
     * nothing here parses or checks them, so a range with weekEnd before weekBegin passes through
     * unchanged.
     */
    private String estimateDate;
    private String wkYear;
    private String salesWeek;
    private String weekBegin;
    private String weekEnd;
    private String estimateOpeningDate;
    /**
     * The quantity is a String while the mean weight is a BigDecimal, so numeric checks on the
     * quantity must parse it first and can fail on non-numeric text.
     */
    private String estimateSalesQuantity;
    /**
     * BigDecimal keeps the mean weight exact; compare with compareTo, since equals also compares
     * scale, so 105.0 and 105.00 are not equal.
     */
    private BigDecimal estimateMeanWeight;
    /**
     * weight0 to weight6 are seven separate boxed Integer fields with no array behind them, so
     * code must read each by name and treat null as not set; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer weight0;
    private Integer weight1;
    private Integer weight2;
    private Integer weight3;
    private Integer weight4;
    private Integer weight5;
    private Integer weight6;
    /**
     * Boxed Boolean with three states: true, false, and null when never set; getIsSale returns the
     * box as is.
     */
    private Boolean isSale;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getEstimateType() {
        return estimateType;
    }

    public void setEstimateType(String estimateType) {
        this.estimateType = estimateType;
    }

    public String getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getWkYear() {
        return wkYear;
    }

    public void setWkYear(String wkYear) {
        this.wkYear = wkYear;
    }

    public String getSalesWeek() {
        return salesWeek;
    }

    public void setSalesWeek(String salesWeek) {
        this.salesWeek = salesWeek;
    }

    public String getWeekBegin() {
        return weekBegin;
    }

    public void setWeekBegin(String weekBegin) {
        this.weekBegin = weekBegin;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getEstimateOpeningDate() {
        return estimateOpeningDate;
    }

    public void setEstimateOpeningDate(String estimateOpeningDate) {
        this.estimateOpeningDate = estimateOpeningDate;
    }

    public String getEstimateSalesQuantity() {
        return estimateSalesQuantity;
    }

    public void setEstimateSalesQuantity(String estimateSalesQuantity) {
        this.estimateSalesQuantity = estimateSalesQuantity;
    }

    public BigDecimal getEstimateMeanWeight() {
        return estimateMeanWeight;
    }

    public void setEstimateMeanWeight(BigDecimal estimateMeanWeight) {
        this.estimateMeanWeight = estimateMeanWeight;
    }

    public Integer getWeight0() {
        return weight0;
    }

    public void setWeight0(Integer weight0) {
        this.weight0 = weight0;
    }

    public Integer getWeight1() {
        return weight1;
    }

    public void setWeight1(Integer weight1) {
        this.weight1 = weight1;
    }

    public Integer getWeight2() {
        return weight2;
    }

    public void setWeight2(Integer weight2) {
        this.weight2 = weight2;
    }

    public Integer getWeight3() {
        return weight3;
    }

    public void setWeight3(Integer weight3) {
        this.weight3 = weight3;
    }

    public Integer getWeight4() {
        return weight4;
    }

    public void setWeight4(Integer weight4) {
        this.weight4 = weight4;
    }

    public Integer getWeight5() {
        return weight5;
    }

    public void setWeight5(Integer weight5) {
        this.weight5 = weight5;
    }

    public Integer getWeight6() {
        return weight6;
    }

    public void setWeight6(Integer weight6) {
        this.weight6 = weight6;
    }

    public Boolean getIsSale() {
        return isSale;
    }

    public void setIsSale(Boolean isSale) {
        this.isSale = isSale;
    }
}
