/*
 * Holds a batch's current count, stored as a double so fractional values are kept, with the list
 * of BatchBasicData history records; toString prints both.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

public class BatchHistoryData {
    private double curentNumber;
    private List<BatchBasicData> history;

    public double getCurentNumber() {
        return curentNumber;
    }

    public void setCurentNumber(double curentNumber) {
        this.curentNumber = curentNumber;
    }

    public List<BatchBasicData> getHistory() {
        return history;
    }

    public void setHistory(List<BatchBasicData> history) {
        this.history = history;
    }

    @Override
    public String toString() {
        return "BatchHistoryData{" +
                "curentNumber=" + curentNumber +
                ", history=" + history +
                '}';
    }
}
