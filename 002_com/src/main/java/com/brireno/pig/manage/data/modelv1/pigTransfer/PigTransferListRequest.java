/*
 * Page request for listing pig transfers, adding four optional filters on source farmer, source
 * batch, source organize and audit status to what PageRequest carries.
 */
package com.brireno.pig.manage.data.modelv1.pigTransfer;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class PigTransferListRequest extends PageRequest {
    /**
     * Each filter is a String that stays null until set.
     */
    private String fromFarmerId;
    private String fromBatchId;
    private String fromOrganizeId;
    private String auditStatus;

    public String getFromFarmerId() {
        return fromFarmerId;
    }

    public void setFromFarmerId(String fromFarmerId) {
        this.fromFarmerId = fromFarmerId;
    }

    public String getFromBatchId() {
        return fromBatchId;
    }

    public void setFromBatchId(String fromBatchId) {
        this.fromBatchId = fromBatchId;
    }

    public String getFromOrganizeId() {
        return fromOrganizeId;
    }

    public void setFromOrganizeId(String fromOrganizeId) {
        this.fromOrganizeId = fromOrganizeId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
