/*
 * Paged query request that adds a contract id to the paging fields inherited from PageRequest.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class QueryReceivePigletAuditRequestDto extends PageRequest {
    private String contractId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
