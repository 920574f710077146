/*
 * Extends PageRequest with an org id, a batch id and a status type, all strings set through plain
 * setters.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class QueryLaunchplansDto extends PageRequest {
    private String ogrId;
    private String batchId;
    /**
     * A free string rather than a number or enum, so any value is accepted as-is.
     */
    private String statusType;

    public String getOgrId() {
        return ogrId;
    }

    public void setOgrId(String ogrId) {
        this.ogrId = ogrId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }
}
