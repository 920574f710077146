/*
 * Links a batch, by id and code, to a farmer name and a count. The batch fields and the name are
 * strings and the count is a boxed Integer, so any of them may be null.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentIntoPigFarmerInfo {
    private String batchId;
    private String batchCode;
    private String farmerName;
    /**
     * Boxed, so an absent count reads null rather than 0.
     */
    private Integer quantity;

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

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
