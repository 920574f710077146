/*
 * Holds a farmer id, a batch id and a batch code as query values. All three are plain nullable
 * strings, and nothing here checks that any is set or that they agree with each other.
 */
package com.brireno.pig.manage.data.modelv1;

public class BatchManagerQueryDto {
    private String farmerId;
    private String batchId;
    private String batchCode;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
}
