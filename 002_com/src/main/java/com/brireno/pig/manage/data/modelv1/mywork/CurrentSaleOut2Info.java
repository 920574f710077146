/*
 * Describes one batch sale-out: batch id and code, sale date, age at sale, number of pigs sold and
 * planned average weight. It extends PageResult typed on itself, so a page of these rows can be
 * carried in one instance.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageResult;

import java.math.BigDecimal;
import java.util.Date;

public class CurrentSaleOut2Info extends PageResult<CurrentSaleOut2Info> {
    private String batchId;
    private String batchCode;
    //出栏日期
    private Date saleDate;
    // 出栏日龄
    private int initAge;
    // 出栏生猪数量
    private int saleTotal;
    //计划出栏均重
    private BigDecimal saleAvg;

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

    public Date getSaleDate() {
        return saleDate;
    }

    /**
     * The Date reference is kept as given, so later mutation by the caller shows through here.
     */
    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public int getInitAge() {
        return initAge;
    }

    public void setInitAge(int initAge) {
        this.initAge = initAge;
    }

    public int getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(int saleTotal) {
        this.saleTotal = saleTotal;
    }

    public BigDecimal getSaleAvg() {
        return saleAvg;
    }

    /**
     * No scale is fixed on this BigDecimal, so equals treats 100.0 and 100.00 as different values.
     */
    public void setSaleAvg(BigDecimal saleAvg) {
        this.saleAvg = saleAvg;
    }
}
