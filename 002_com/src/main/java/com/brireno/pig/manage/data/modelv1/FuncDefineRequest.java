/*
 * Holds a tenant id, an organization id, a function kind and a source code as strings, plus a
 * contract date, in one request object with no checks between the fields.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class FuncDefineRequest {
    private String tenantId;
    private String orgId;
    private String funcKind;
    private String sourceCode;
    /**
     * Keeps the caller's Date reference itself, so a later change to that Date object also changes
     * this request.
     */
    private Date contractDate;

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

    public String getFuncKind() {
        return funcKind;
    }

    public void setFuncKind(String funcKind) {
        this.funcKind = funcKind;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Date getContractDate() {
        return contractDate;
    }

    public void setContractDate(Date contractDate) {
        this.contractDate = contractDate;
    }
}
