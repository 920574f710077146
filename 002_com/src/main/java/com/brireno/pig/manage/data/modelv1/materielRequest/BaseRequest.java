/*
 * Holds a farmerId and a batchId as two independent mutable strings, with plain accessors and no
 * validation or defaults.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

public class BaseRequest {
    private String farmerId;
    private String batchId;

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
}
