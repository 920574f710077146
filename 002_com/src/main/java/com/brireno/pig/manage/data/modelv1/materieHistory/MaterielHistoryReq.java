/*
 * Extends PageRequest with filters for a history query: contractId, materilType, status, and a
 * beginDate to endDate range. The inherited paging fields come from the parent, and every filter
 * here is a plain nullable string.
 */
package com.brireno.pig.manage.data.modelv1.materieHistory;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class MaterielHistoryReq extends PageRequest {
    private String contractId;
    private String materilType;
    private String status;
    /**
     * Dates are plain strings with no parsing or format check, and nothing ensures beginDate is
     * not later than endDate.
     */
    private String beginDate;
    private String endDate;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getMaterilType() {
        return materilType;
    }

    public void setMaterilType(String materilType) {
        this.materilType = materilType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
