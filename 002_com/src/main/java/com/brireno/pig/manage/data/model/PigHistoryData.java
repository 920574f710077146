/*
 * Holds pig history entries together with a current pig count and a survival ratio; accessors
 * store and return values unchanged.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

public class PigHistoryData {
    private List<PigBasicData> list;
    /**
     * Kept as a double even though it is a count, so any rounding for display is left to callers.
     */
    private double curentPigNumber;
    /**
     * Stored as given; this class does not compute it from list.
     */
    private double ratioAlive;

    public List<PigBasicData> getList() {
        return list;
    }

    public void setList(List<PigBasicData> list) {
        this.list = list;
    }

    public double getCurentPigNumber() {
        return curentPigNumber;
    }

    public void setCurentPigNumber(double curentPigNumber) {
        this.curentPigNumber = curentPigNumber;
    }

    public double getRatioAlive() {
        return ratioAlive;
    }

    public void setRatioAlive(double ratioAlive) {
        this.ratioAlive = ratioAlive;
    }

    @Override
    public String toString() {
        return "PigHistoryData{" +
                ", curentPigNumber=" + curentPigNumber +
                ", ratioAlive=" + ratioAlive +
                ", list=" + list +
                '}';
    }
}
