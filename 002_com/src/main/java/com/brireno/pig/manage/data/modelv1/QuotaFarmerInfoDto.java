/*
 * Query parameters for a paged farmer figures lookup by master id, farmer name and organisation
 * id. Paging fields come from PageRequest, and any field left unset stays null.
 */
package com.brireno.pig.manage.data.modelv1;

public class QuotaFarmerInfoDto extends PageRequest {

    private String masterId;

    private String farmerName;

    private String orgId;

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
