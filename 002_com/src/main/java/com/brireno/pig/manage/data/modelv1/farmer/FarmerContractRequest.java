/*
 * Mutable holder for a tenantId, farmerId and contractId trio, with plain accessors and no
 * validation or defaults.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class FarmerContractRequest {
    private String tenantId;
    private String farmerId;
    /**
     * Like the other ids, contractId stays null unless set, so consumers must accept a partial
     * request.
     */
    private String contractId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
