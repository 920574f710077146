/*
 * Adds one batch's summary fields to the paging result fields inherited from PageResult, as a
 * mutable bean whose accessors each read or write one field without checks.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageResult;

import java.util.Date;

/**
 * 销售计划首页，查询计划详情对象
 */
public class NextListingPlanDetailInfo extends PageResult {
    /** 批次ID */
    private String batchId;
    /** 批次号 */
    private String batchCode;
    /** 是否过期 */
    private boolean outDateFlag;
    /** 日龄 */
    private int currentAge;
    /** 猪只头数 */
    private int livePig;
    /** 出栏日期 */
    private Date saleDate;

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

    /**
     * The flag is a primitive boolean, so it reads false until setOutDateFlag(true) is called.
     */
    public boolean isOutDateFlag() {
        return outDateFlag;
    }

    public void setOutDateFlag(boolean outDateFlag) {
        this.outDateFlag = outDateFlag;
    }

    public int getCurrentAge() {
        return currentAge;
    }

    public void setCurrentAge(int currentAge) {
        this.currentAge = currentAge;
    }

    /**
     * This head count and the age above are primitive ints, so unset values read as 0 rather than
     * null.
     */
    public int getLivePig() {
        return livePig;
    }

    public void setLivePig(int livePig) {
        this.livePig = livePig;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }
}
