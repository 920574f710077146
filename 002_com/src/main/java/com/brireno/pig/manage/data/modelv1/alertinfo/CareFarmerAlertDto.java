/*
 * Plain mutable holder of five values with getters and setters: tenant, organization, user and
 * role ids as strings, and a search type as an Integer.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

public class CareFarmerAlertDto {
    private String tenantId;
    private String orgId;
    private String userId;
    private String roleId;
    /**
     * Integer rather than int, so an unset search type stays null instead of 0.
     */
    private Integer searchType;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }
}
