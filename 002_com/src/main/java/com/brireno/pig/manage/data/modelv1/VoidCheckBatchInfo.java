/*
 * Pairs a batch code with a number. The Integer number stays null until set, and unboxing a null
 * value into an int throws NullPointerException.
 */
package com.brireno.pig.manage.data.modelv1;

public class VoidCheckBatchInfo {
    private String batchCode;
    private Integer number;

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
