/*
 * Request bean for an audit decision on a record identified by uid and version, with the status
 * and a description as plain strings.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req;

public class ReqCheckAgreen {
    private String uid;
    private String version;
    /**
     * A plain String; AuditStatus codes fit here, but nothing in this class enforces that.
     */
    private String auditStatus;
    private String auditDesc;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }
}
