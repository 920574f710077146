/*
 * Query parameters for a paged request scoped to one organisation, adding an organisation id and
 * an audit flag to the paging fields inherited from PageRequest.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class ReqOrgBean extends PageRequest {
    String orgId;
    //审核标志 1 未审核 2 已审核
    private String auditFlag;

    public String getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
