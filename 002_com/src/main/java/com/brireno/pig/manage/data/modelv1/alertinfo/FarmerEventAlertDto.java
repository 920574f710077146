/*
 * Mutable holder of the same tenant, organization, user and role ids and Integer search type as
 * the other alert holders, plus a type code and a question-result flag. It extends PageRequest, so
 * it also carries every member that class declares.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class FarmerEventAlertDto extends PageRequest {
    private String tenantId;
    private String orgId;
    private String userId;
    private String roleId;
    private Integer searchType;
    private String typeCode;
    /**
     * Boolean wrapper with three states: true, false, or null when never set, so a caller can
     * leave the flag out entirely.
     */
    private Boolean hasQuestionResult;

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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public Boolean getHasQuestionResult() {
        return hasQuestionResult;
    }

    public void setHasQuestionResult(Boolean hasQuestionResult) {
        this.hasQuestionResult = hasQuestionResult;
    }
}
