/*
 * Carries one selectable day for a date picker: its month and day numbers, a week label, a write
 * flag, a feed-day count, the full Date and the two most recent inventory dates. All values are
 * set through the one constructor and can then be changed with setters, with no validation or
 * derivation.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class DateSelectModel {

    private int month;
    private int day;
    private String week;
    private boolean isWrite;
    private int feedDay;
    /**
     * The full date of this entry. The month and day fields are stored separately and are not
     * derived from it, so the caller must keep them consistent.
     */
    private Date data;
    private Date lastPigInventoryDate;
    private Date lastInventoryDate;

    /**
     * Nothing here checks the arguments, so the Date values can be null and month, day and feedDay
     * are stored exactly as passed.
     */
    public DateSelectModel(int month, int day, String week, boolean isWrite, int feedDay, Date data,
                           Date lastPigInventoryDate, Date lastInventoryDate) {
        this.month = month;
        this.day = day;
        this.week = week;
        this.isWrite = isWrite;
        this.feedDay = feedDay;
        this.data = data;
        this.lastPigInventoryDate = lastPigInventoryDate;
        this.lastInventoryDate = lastInventoryDate;
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * The flag is exposed as isWrite and changed through setWrite.
     */
    public boolean isWrite() {
        return isWrite;
    }

    public void setWrite(boolean write) {
        isWrite = write;
    }

    public int getFeedDay() {
        return feedDay;
    }

    public void setFeedDay(int feedDay) {
        this.feedDay = feedDay;
    }

    /**
     * Both inventory dates are passed in by the caller. Nothing here compares them with data or
     * with each other.
     */
    public Date getLastPigInventoryDate() {
        return lastPigInventoryDate;
    }

    public void setLastPigInventoryDate(Date lastPigInventoryDate) {
        this.lastPigInventoryDate = lastPigInventoryDate;
    }

    public Date getLastInventoryDate() {
        return lastInventoryDate;
    }

    public void setLastInventoryDate(Date lastInventoryDate) {
        this.lastInventoryDate = lastInventoryDate;
    }
}
