/*
 * Holds one sales-estimate record with typed values: Date for the estimate and opening dates,
 * Integer for the month, week, year and quantity fields, BigDecimal for the mean weight and
 * weight0 to weight6, and Boolean for the sale flag. It matches SaleWeightItemBean field for field
 * except for weekBegin and weekEnd. Every field here is a wrapper or object type, so each can be
 * null. The class has only accessors, including two getter and setter pairs for the sale flag.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.resp;

import java.math.BigDecimal;
import java.util.Date;

public class FarmerEventSalesEstimateWeekAndMonthModel {
    private String uid;
    private Date estimateDate;

    private String estimateType;
    /**
     * Integer rather than int, so an absent value stays null. Unboxing it into an int, as in int m
     * = getSalesMonth(), throws NullPointerException when it is null.
     */
    private Integer salesMonth;
    private Integer salesWeek;
    private Integer monthYear;
    private Integer wkYear;
    private Date estimateOpeningDate;
    private Integer estimateSalesQuantity;
    /**
     * BigDecimal keeps the exact decimal digits of a weight, whereas SaleWeightItemBean stores the
     * same name as a String.
     */
    private BigDecimal estimateMeanWeight;
    private Boolean isSale;

    /**
     * Seven weights, weight0 to weight6, each of which can be null on its own.
     */
    private BigDecimal weight0;
    private BigDecimal weight1;
    private BigDecimal weight2;
    private BigDecimal weight3;
    private BigDecimal weight4;
    private BigDecimal weight5;
    private BigDecimal weight6;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Date getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(Date estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getEstimateType() {
        return estimateType;
    }

    public void setEstimateType(String estimateType) {
        this.estimateType = estimateType;
    }

    public Integer getSalesMonth() {
        return salesMonth;
    }

    public void setSalesMonth(Integer salesMonth) {
        this.salesMonth = salesMonth;
    }

    public Integer getSalesWeek() {
        return salesWeek;
    }

    public void setSalesWeek(Integer salesWeek) {
        this.salesWeek = salesWeek;
    }

    public Integer getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(Integer monthYear) {
        this.monthYear = monthYear;
    }

    public Integer getWkYear() {
        return wkYear;
    }

    public void setWkYear(Integer wkYear) {
        this.wkYear = wkYear;
    }

    /**
     * getIsSale/setIsSale and getSale/setSale below read and write the same isSale field, so a
     * value set through one pair is seen through the other. The Boolean can be null, and unboxing
     * a null into a boolean throws NullPointerException.
     */
    public Boolean getIsSale() {
        return isSale;
    }

    public void setIsSale(Boolean sale) {
        isSale = sale;
    }

    public Date getEstimateOpeningDate() {
        return estimateOpeningDate;
    }

    public void setEstimateOpeningDate(Date estimateOpeningDate) {
        this.estimateOpeningDate = estimateOpeningDate;
    }

    public Integer getEstimateSalesQuantity() {
        return estimateSalesQuantity;
    }

    public void setEstimateSalesQuantity(Integer estimateSalesQuantity) {
        this.estimateSalesQuantity = estimateSalesQuantity;
    }

    public BigDecimal getEstimateMeanWeight() {
        return estimateMeanWeight;
    }

    public void setEstimateMeanWeight(BigDecimal estimateMeanWeight) {
        this.estimateMeanWeight = estimateMeanWeight;
    }

    public Boolean getSale() {
        return isSale;
    }

    public void setSale(Boolean sale) {
        isSale = sale;
    }

    public BigDecimal getWeight0() {
        return weight0;
    }

    public void setWeight0(BigDecimal weight0) {
        this.weight0 = weight0;
    }

    public BigDecimal getWeight1() {
        return weight1;
    }

    public void setWeight1(BigDecimal weight1) {
        this.weight1 = weight1;
    }

    public BigDecimal getWeight2() {
        return weight2;
    }

    public void setWeight2(BigDecimal weight2) {
        this.weight2 = weight2;
    }

    public BigDecimal getWeight3() {
        return weight3;
    }

    public void setWeight3(BigDecimal weight3) {
        this.weight3 = weight3;
    }

    public BigDecimal getWeight4() {
        return weight4;
    }

    public void setWeight4(BigDecimal weight4) {
        this.weight4 = weight4;
    }

    public BigDecimal getWeight5() {
        return weight5;
    }

    public void setWeight5(BigDecimal weight5) {
        this.weight5 = weight5;
    }

    public BigDecimal getWeight6() {
        return weight6;
    }

    public void setWeight6(BigDecimal weight6) {
        this.weight6 = weight6;
    }
}
