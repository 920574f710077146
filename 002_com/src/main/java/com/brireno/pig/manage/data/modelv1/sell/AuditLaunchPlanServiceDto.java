/*
 * Carries a plan id and an org id with an approval flag.
 */
package com.brireno.pig.manage.data.modelv1.sell;

public class AuditLaunchPlanServiceDto {
    private String planId;
    private String orgId;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set. Unboxing a null
     * throws NullPointerException.
     */
    private Boolean approved;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }
}
