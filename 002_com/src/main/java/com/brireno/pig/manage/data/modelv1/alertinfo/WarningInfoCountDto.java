/*
 * Holds a set of warning counters and a begin and end string for a weekly die count, as a plain
 * mutable bean with no parceling or logic.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

public class WarningInfoCountDto {
    /**
     * The counters are primitive ints, so any value that is never set reads as 0 rather than null.
     */
    private int totalNumber;
    private int weekDieNumber;
    private int noColumnNumber;
    private int feedExceptionNumber;
    private int noImmunityNumber;
    /**
     * Kept as strings; this class does not parse or validate them, or check that begin comes
     * before end.
     */
    private String weekDieBegin;
    private String weekDieEnd;
    /**
     * The three camera alarm counters are stored separately; nothing here relates them to each
     * other or to totalNumber.
     */
    private int cameraAlarmNormalNumber;
    private int outCameraAlarmExceptionNumber;
    private int inCameraAlarmExceptionNumber;

    /**
     * Returns the stored value as set; it is not recomputed from the other counters.
     */
    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getWeekDieNumber() {
        return weekDieNumber;
    }

    public void setWeekDieNumber(int weekDieNumber) {
        this.weekDieNumber = weekDieNumber;
    }

    public int getNoColumnNumber() {
        return noColumnNumber;
    }

    public void setNoColumnNumber(int noColumnNumber) {
        this.noColumnNumber = noColumnNumber;
    }

    public int getFeedExceptionNumber() {
        return feedExceptionNumber;
    }

    public void setFeedExceptionNumber(int feedExceptionNumber) {
        this.feedExceptionNumber = feedExceptionNumber;
    }

    public int getNoImmunityNumber() {
        return noImmunityNumber;
    }

    public void setNoImmunityNumber(int noImmunityNumber) {
        this.noImmunityNumber = noImmunityNumber;
    }

    public String getWeekDieBegin() {
        return weekDieBegin;
    }

    /**
     * Stored exactly as given, with no format check.
     */
    public void setWeekDieBegin(String weekDieBegin) {
        this.weekDieBegin = weekDieBegin;
    }

    public String getWeekDieEnd() {
        return weekDieEnd;
    }

    public void setWeekDieEnd(String weekDieEnd) {
        this.weekDieEnd = weekDieEnd;
    }

    public int getCameraAlarmNormalNumber() {
        return cameraAlarmNormalNumber;
    }

    public void setCameraAlarmNormalNumber(int cameraAlarmNormalNumber) {
        this.cameraAlarmNormalNumber = cameraAlarmNormalNumber;
    }

    public int getOutCameraAlarmExceptionNumber() {
        return outCameraAlarmExceptionNumber;
    }

    public void setOutCameraAlarmExceptionNumber(int outCameraAlarmExceptionNumber) {
        this.outCameraAlarmExceptionNumber = outCameraAlarmExceptionNumber;
    }

    public int getInCameraAlarmExceptionNumber() {
        return inCameraAlarmExceptionNumber;
    }

    public void setInCameraAlarmExceptionNumber(int inCameraAlarmExceptionNumber) {
        this.inCameraAlarmExceptionNumber = inCameraAlarmExceptionNumber;
    }
}
