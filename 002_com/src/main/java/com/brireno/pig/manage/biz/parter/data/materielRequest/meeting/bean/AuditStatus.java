/*
 * Enumerates audit states; each constant carries a string code equal to its own name, which
 * getCode returns.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean;

public enum AuditStatus {
    PASS_AUDIT("PASS_AUDIT"),
    FAIL_AUDIT("FAIL_AUDIT"),
    OA_PENDING("OA_PENDING"),
    PENDING_AUDIT("PENDING_AUDIT"),
    CANCELLED("CANCELLED");

    private final String code;

    AuditStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
