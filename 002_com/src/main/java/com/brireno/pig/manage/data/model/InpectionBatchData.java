/*
 * Holds the figures for one pig batch during inspection: counts and day totals as ints, the feed
 * deviation rate as a double, and several loosely typed Object fields. Accessors only store and
 * return values, with no checks or conversions. Unset int fields read as 0 and the double as 0.0,
 * so a zero cannot be told apart from a missing value.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

/**
 * 巡检登记返回数据
 */

public class InpectionBatchData {
    /**
     * Typed as Object, like farmerId, planDate, address, inspectionDate, dayInspects and
     * specialInspects, so callers must check the runtime type before casting.
     */
    private Object name;
    private Object farmerId;// 农户id
    /**
     * Compare with feedingDays to see how many days a batch has left before it is full, e.g.
     * fullAge 120 and feedingDays 90 leave 30.
     */
    private int fullAge;//满栏天数
    private int feedingDays;//已饲养天数
    private Object planDate;//出栏日期
    private String batchCode;//批次号
    private int pigherds;//猪只数
    private Object address;//所在城市
    private Object inspectionDate;//巡检时间
    private int deathNum;//死亡/淘汰
    /**
     * Kept as a double, so any rounding for display is left to the caller.
     */
    private double feedDeviationRate;//饲料偏差率
    private Object dayInspects;//每日巡检
    private Object specialInspects;//专项巡检
    /**
     * Element type is unknown, so items can only be read back as Object.
     */
    private List<?> list;

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Object farmerId) {
        this.farmerId = farmerId;
    }

    public int  getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(int feedingDays) {
        this.feedingDays = feedingDays;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Object inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public int getDeathNum() {
        return deathNum;
    }

    public void setDeathNum(int deathNum) {
        this.deathNum = deathNum;
    }

    public double getFeedDeviationRate() {
        return feedDeviationRate;
    }

    public void setFeedDeviationRate(double feedDeviationRate) {
        this.feedDeviationRate = feedDeviationRate;
    }

    public Object getDayInspects() {
        return dayInspects;
    }

    public void setDayInspects(Object dayInspects) {
        this.dayInspects = dayInspects;
    }

    public Object getSpecialInspects() {
        return specialInspects;
    }

    public void setSpecialInspects(Object specialInspects) {
        this.specialInspects = specialInspects;
    }

    public Object getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Object planDate) {
        this.planDate = planDate;
    }

    public int getPigherds() {
        return pigherds;
    }

    public void setPigherds(int pigherds) {
        this.pigherds = pigherds;
    }

    public int getFullAge() {
        return fullAge;
    }

    public void setFullAge(int fullAge) {
        this.fullAge = fullAge;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
