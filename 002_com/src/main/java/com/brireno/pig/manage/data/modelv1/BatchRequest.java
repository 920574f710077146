/*
 * Holds one batch event request: ids for the batch, the contract and the farm, plus the event date
 * and a quantity. The fields are plain mutable values with no checks between them.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class BatchRequest {
    private String batchId;
    private String contractId;
    private String farmId;
    private Date eventDate;
    /**
     * Integer rather than int, so an unset quantity stays null instead of becoming 0.
     */
    private Integer quantity;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public Date getEventDate() {
        return eventDate;
    }

    /**
     * Keeps the caller's Date reference itself, so a later change to that Date object also changes
     * this request.
     */
    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
