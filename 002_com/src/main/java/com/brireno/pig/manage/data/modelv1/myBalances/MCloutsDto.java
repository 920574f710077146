/*
 * Carries one batch id string through a plain getter and setter, with no checks or defaults.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class MCloutsDto {
    private String batchId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
