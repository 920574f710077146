/*
 * Carries an org id, a role id and a notice type, all plain strings. The notice type is free text
 * here, so any value passes through unchecked.
 */
package com.brireno.pig.manage.data.modelv1.warning;

public class WarningLeaderReq {
    private String orgId;
    private String roleId;
    private String noticeType;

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

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
