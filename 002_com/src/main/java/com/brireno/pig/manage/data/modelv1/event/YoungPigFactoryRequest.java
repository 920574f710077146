/*
 * Mutable request holder for three string identifiers (tenantId, organizeId and contractId), each
 * with a plain getter and setter and no validation.
 */
package com.brireno.pig.manage.data.modelv1.event;

public class YoungPigFactoryRequest {
    private String tenantId;
    private String organizeId;
    /**
     * All three ids start as null and stay null unless set, so a consumer must tolerate missing
     * values.
     */
    private String contractId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
