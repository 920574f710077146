/*
 * Groups three string identifiers, farmerId, organizeId and tenantId, into one request object with
 * plain getters and setters; nothing is checked, and any one left unset stays null.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class ContractFindFeedDaysRequest {
    private String farmerId;
    private String organizeId;
    private String tenantId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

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
}
