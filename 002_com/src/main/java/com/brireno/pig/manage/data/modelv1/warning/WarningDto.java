/*
 * Carries a uid and an org id as two plain strings with getters and setters; either stays null
 * until set.
 */
package com.brireno.pig.manage.data.modelv1.warning;

public class WarningDto {
    private String uid;
    private String orgId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
