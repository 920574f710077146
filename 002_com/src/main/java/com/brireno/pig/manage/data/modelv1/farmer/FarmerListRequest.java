/*
 * Holds the search filters for a farmer list query: organisation ids, a farmer name or id, master
 * and tenant ids, and a search type, each set through plain setters.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class FarmerListRequest {
    private String orgId;
    private String farmerName;
    private String masterId;
    private String tenantId;
    private String farmerId;
    private String organizeId;
    /**
     * Kept boxed, so it stays null until setSearchType is called.
     */
    private Integer searchType;// 查询类型

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Prints only farmerName, masterId and tenantId; orgId, farmerId, organizeId and searchType do
     * not show up in log output built from this.
     */
    @Override
    public String toString() {
        return "FarmerListRequest{" +
                "farmerName='" + farmerName + '\'' +
                ", masterId='" + masterId + '\'' +
                ", tenantId='" + tenantId + '\'' +
                '}';
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }
}
