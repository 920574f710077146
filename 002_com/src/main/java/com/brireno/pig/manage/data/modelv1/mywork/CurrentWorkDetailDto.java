/*
 * Carries the parameters of a work-detail lookup: user, organisation, tenant and role ids, a
 * search date, a sales type id and two integer codes for search type and event type. It has no
 * paging and no checks, and each field is a plain getter/setter pair.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.Date;

public class CurrentWorkDetailDto {
    private String userId;
    /**
     * orgId and tenantId share one declaration; both are String and start as null.
     */
    private String orgId, tenantId;
    private String roleId;
    private Date searchDate;
    private String salesTypeId;
    private Integer searchType;
    private Integer eventType;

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

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getSalesTypeId() {
        return salesTypeId;
    }

    public void setSalesTypeId(String salesTypeId) {
        this.salesTypeId = salesTypeId;
    }

    public Integer getSearchType() {
        return searchType;
    }

    /**
     * searchType and eventType are boxed Integer, so they may be null; the meaning of each code is
     * not defined in this class.
     */
    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
