/*
 * Describes one plan item as a mutable bean. The default constructor leaves the boxed and object
 * fields null and the overdue flag false, and each accessor reads or writes a single field without
 * checks.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;
import java.util.Date;

public class NextLanchuPlanItemDetailInfo {
    /**
     * Has no descriptive comment of its own; being private, it is set and read only through setUid
     * and getUid at the end of the class.
     */
    private String uid;
    /** 名称 */
    private String name;
    /** 是否过期 */
    private boolean overdued;
    /** 日龄 */
    private Integer feedingDay;
    /** 猪只头数 */
    private Integer pigherds;
    /** 计划出栏日期 */
    private Date planSalesDate;
    /** 预计平均体重 */
    private BigDecimal planSaleAvgWeight;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOverdued() {
        return overdued;
    }

    public void setOverdued(boolean overdued) {
        this.overdued = overdued;
    }

    public Integer getFeedingDay() {
        return feedingDay;
    }

    public void setFeedingDay(Integer feedingDay) {
        this.feedingDay = feedingDay;
    }

    /**
     * Returns null, not 0, when the head count was never set, since the field is a boxed Integer.
     */
    public Integer getPigherds() {
        return pigherds;
    }

    public void setPigherds(Integer pigherds) {
        this.pigherds = pigherds;
    }

    public Date getPlanSalesDate() {
        return planSalesDate;
    }

    public void setPlanSalesDate(Date planSalesDate) {
        this.planSalesDate = planSalesDate;
    }

    public BigDecimal getPlanSaleAvgWeight() {
        return planSaleAvgWeight;
    }

    public void setPlanSaleAvgWeight(BigDecimal planSaleAvgWeight) {
        this.planSaleAvgWeight = planSaleAvgWeight;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
