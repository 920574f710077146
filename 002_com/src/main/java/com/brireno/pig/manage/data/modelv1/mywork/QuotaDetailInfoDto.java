/*
 * Carries user, org and role ids as three plain strings, each behind a getter and setter. Nothing
 * is validated, so any of them may be null or empty.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class QuotaDetailInfoDto {
    private String userId;
    private String orgId;
    private String roleId;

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
