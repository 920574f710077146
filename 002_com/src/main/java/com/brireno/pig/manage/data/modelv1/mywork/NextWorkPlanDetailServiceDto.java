/*
 * Groups the identifiers and selectors for a work-plan detail query into a mutable bean. Each
 * getter/setter pair stores or returns one field as given, and nothing checks the coded values
 * against their documented ranges.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.util.Date;

/**
 * 我的工作计划明细服务接口参数列表
 */
public class NextWorkPlanDetailServiceDto {
    /**
     * 租户id
     */
    private String tenantId;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 角色id
     */
    private String roleId;
    /**
     * 组织机构id
     */
    private String orgId;
    /**
     * 查询日期类型，0 当日，1上月，2当月，3下月
     */
    private Integer searchType;
    /**
     * 查询类型，0 返回按照事件类型分类的数量，1 返回具体日期的事件类型数量
     */
    private Integer eventType;
    /**
     * 查询时间
     */
    private Date searchDate;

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

    /**
     * The Date is stored by reference, so later changes to the caller's Date object show through
     * getSearchDate.
     */
    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * The field is a boxed Integer, so null means no search type was given; the setter accepts any
     * value, including ones outside 0 to 3.
     */
    public Integer getSearchType() {
        return searchType;
    }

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
