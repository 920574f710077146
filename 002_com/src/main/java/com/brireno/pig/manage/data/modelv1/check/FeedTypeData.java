/*
 * Describes one feed item in stock for a batch: feed id and name, a big and a small unit with ids
 * and names, a unit factor, stock and consumption amounts, and batch dates. Amounts use
 * BigDecimal, which keeps decimal values exact instead of rounding as double would.
 * MaterielInventoryDetailsModel extends this class, so every feed detail row also carries these
 * fields.
 */
package com.brireno.pig.manage.data.modelv1.check;

import java.math.BigDecimal;
import java.util.Date;

public class FeedTypeData {
    private String feedId;
    private String feedName;
    private String bigUnitID;//大单位ID
    private String smallUnitID;//小单位ID
    private String bigUnitName;//大单位
    private String smallUnitName;//小单位
    /**
     * The class stores the factor but applies it nowhere, so stockQuantityBig and
     * stockQuantitySmall are not kept in step; with a factor of 40, 2 big units match 80 small
     * only if both fields were set that way.
     */
    private BigDecimal unitfactor;//rate
    /**
     * 大单位数量
     */
    private BigDecimal stockQuantityBig;
    /**
     * 小单位数量
     */
    private BigDecimal stockQuantitySmall;
    /**
     * 今日库存  大单位
     */
    private BigDecimal stockTodayQuantityBig;

    private String batchId;
    /**
     * boutghtDate and deliveryAgeDay are stored independently, and no age or delivery date is
     * computed from them here.
     */
    private Date boutghtDate;//开始存栏时间
    private Integer deliveryAgeDay;


    /**
     * Each of stock and consume has a secondary partner field. The pairs are separate values with
     * no relation enforced, and the secondaryconsume accessors keep the lowercase c of their
     * field.
     */
    private BigDecimal stock;
    private BigDecimal secondaryStock;
    private BigDecimal consume;
    private BigDecimal secondaryconsume;

    public String getBigUnitID() {
        return bigUnitID;
    }

    public void setBigUnitID(String bigUnitID) {
        this.bigUnitID = bigUnitID;
    }

    public String getSmallUnitID() {
        return smallUnitID;
    }

    public void setSmallUnitID(String smallUnitID) {
        this.smallUnitID = smallUnitID;
    }

    public String getBigUnitName() {
        return bigUnitName;
    }

    public void setBigUnitName(String bigUnitName) {
        this.bigUnitName = bigUnitName;
    }

    public String getSmallUnitName() {
        return smallUnitName;
    }

    public void setSmallUnitName(String smallUnitName) {
        this.smallUnitName = smallUnitName;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedName() {
        return feedName;
    }

    public void setFeedName(String feedName) {
        this.feedName = feedName;
    }

    public BigDecimal getStockQuantityBig() {
        return stockQuantityBig;
    }

    public void setStockQuantityBig(BigDecimal stockQuantityBig) {
        this.stockQuantityBig = stockQuantityBig;
    }

    public BigDecimal getStockQuantitySmall() {
        return stockQuantitySmall;
    }

    public void setStockQuantitySmall(BigDecimal stockQuantitySmall) {
        this.stockQuantitySmall = stockQuantitySmall;
    }


    public BigDecimal getUnitfactor() {
        return unitfactor;
    }

    public void setUnitfactor(BigDecimal unitfactor) {
        this.unitfactor = unitfactor;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Date getBoutghtDate() {
        return boutghtDate;
    }

    public void setBoutghtDate(Date boutghtDate) {
        this.boutghtDate = boutghtDate;
    }

    public Integer getDeliveryAgeDay() {
        return deliveryAgeDay;
    }

    public void setDeliveryAgeDay(Integer deliveryAgeDay) {
        this.deliveryAgeDay = deliveryAgeDay;
    }

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }

    public BigDecimal getSecondaryStock() {
        return secondaryStock;
    }

    public void setSecondaryStock(BigDecimal secondaryStock) {
        this.secondaryStock = secondaryStock;
    }

    public BigDecimal getConsume() {
        return consume;
    }

    public void setConsume(BigDecimal consume) {
        this.consume = consume;
    }

    public BigDecimal getSecondaryconsume() {
        return secondaryconsume;
    }

    public void setSecondaryconsume(BigDecimal secondaryconsume) {
        this.secondaryconsume = secondaryconsume;
    }

    /**
     * This stock figure exists only in a big-unit form, with no matching small-unit field in this
     * class.
     */
    public BigDecimal getStockTodayQuantityBig() {
        return stockTodayQuantityBig;
    }

    public void setStockTodayQuantityBig(BigDecimal stockTodayQuantityBig) {
        this.stockTodayQuantityBig = stockTodayQuantityBig;
    }


}
