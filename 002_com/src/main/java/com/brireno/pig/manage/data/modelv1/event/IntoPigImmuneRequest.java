/*
 * Mutable holder for four string values (tenantId, contractId, batchId and ageDays), exposed
 * through matching getter and setter pairs with no validation or defaults.
 */
package com.brireno.pig.manage.data.modelv1.event;

public class IntoPigImmuneRequest {
    private String tenantId;
    private String contractId;
    private String batchId;
    /**
     * ageDays is stored as text rather than a number, so any caller needing arithmetic must parse
     * it and handle non-numeric or null input itself.
     */
    private String ageDays;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }
}
