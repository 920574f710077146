/*
 * Holds one date of a feeding schedule, whether feeding was completed on it, and the day of age,
 * behind plain accessors.
 */
package com.brireno.pig.manage.data.modelv1.feed;

import java.util.Date;

/**
 * 饲喂明细日期的model
 */
public class FeedDateData {

    //日期
    private Date date;
    //是否完成饲喂
    private boolean Feeded;
    //日龄
    private int days;

    /**
     * getDay and setDay read and write the field days, so the bean-style property is named day,
     * which matches the label toString prints.
     */
    public int getDay() {
        return days;
    }

    public void setDay(int day) {
        this.days = day;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isFeeded() {
        return Feeded;
    }

    public void setFeeded(boolean feeded) {
        Feeded = feeded;
    }

    @Override
    public String toString() {
        return "FeedDateData{" +
                "date=" + date +
                ", Feeded=" + Feeded +
                ", day=" + days +
                '}';
    }
}
