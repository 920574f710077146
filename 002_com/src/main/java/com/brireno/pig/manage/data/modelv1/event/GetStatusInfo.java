/*
 * Holds a single mutable orgId string with no validation, so null or empty values pass through
 * unchanged.
 */
package com.brireno.pig.manage.data.modelv1.event;

public class GetStatusInfo {
    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
