/*
 * Holds the figures for piglets waiting to be penned: first purchase date, count, age in days and
 * average weight.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 待占栏猪仔
 */
public class StatusOfWaitPigletInfo {

    //首次购买日期
    private Date fisrtBoughtDate;
    //数量
    private Integer quantity;

    public Date getFisrtBoughtDate() {
        return fisrtBoughtDate;
    }

    public void setFisrtBoughtDate(Date fisrtBoughtDate) {
        this.fisrtBoughtDate = fisrtBoughtDate;
    }

    /**
     * Age is a BigDecimal here, unlike quantity, which is an Integer, so fractional ages can be
     * held.
     */
    public BigDecimal getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(BigDecimal ageDay) {
        this.ageDay = ageDay;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    //日龄
    private BigDecimal ageDay;
    //均重
    private BigDecimal avgWeight;

    /**
     * Boxed Integer, so a missing count reads as null rather than 0.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }


}
