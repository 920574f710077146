/*
 * Carries tenant, user and org ids, a search type and a search date, each through a plain getter
 * and setter with no checks.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.Date;

public class NextWorkPlanServiceDto {
    private String tenantId;
    private String userId;
    private String orgId;
    /**
     * Boxed, so an unset search type is null rather than 0.
     */
    private Integer searchType;
    /**
     * The Date is stored and returned as the same mutable reference. Changing that object after
     * setSearchDate also changes what getSearchDate returns.
     */
    private Date searchDate;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }
}
