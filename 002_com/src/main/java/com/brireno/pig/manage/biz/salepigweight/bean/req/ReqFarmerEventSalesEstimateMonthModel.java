/*
 * Holds a month-level sales estimate with every value as a String except the boolean isSale,
 * together with batchId and farmerId identifiers. Compared with SaleWeightItemBean, it has no week
 * fields (salesWeek, wkYear, weekBegin, weekEnd) and no weight0 to weight6, so only the month
 * position and the single mean weight travel with it. Dates and the sales quantity are kept as
 * text, and whoever fills the object chooses their string form.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.req;

public class ReqFarmerEventSalesEstimateMonthModel {
    private String uid;
    private String batchId;
    private String farmerId;

    /**
     * Text counterpart of the long estimateDate in SaleWeightItemBean. No format is enforced here.
     */
    private String estimateDate;
    private String estimateType;
    private String salesMonth;
    private String monthYear;
    private String estimateOpeningDate;
    private String estimateSalesQuantity;
    private String estimateMeanWeight;
    /**
     * The accessors are getIsSale and setIsSale, so bean-style tools see the property as isSale.
     * It defaults to false.
     */
    private boolean isSale;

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

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(String estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getEstimateType() {
        return estimateType;
    }

    public void setEstimateType(String estimateType) {
        this.estimateType = estimateType;
    }

    public String getSalesMonth() {
        return salesMonth;
    }

    public void setSalesMonth(String salesMonth) {
        this.salesMonth = salesMonth;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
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

    public String getEstimateMeanWeight() {
        return estimateMeanWeight;
    }

    public void setEstimateMeanWeight(String estimateMeanWeight) {
        this.estimateMeanWeight = estimateMeanWeight;
    }

    public boolean getIsSale() {
        return isSale;
    }

    public void setIsSale(boolean isSale) {
        this.isSale = isSale;
    }
}
