/*
 * Adds three filter strings, userId, batchId and status, to the paging fields inherited from
 * PageRequest, so one object carries both the filters and the page position. The setters do no
 * checks, and any of the three may stay null.
 */
package com.brireno.pig.manage.data.request;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class UnConfirmEsignReq extends PageRequest {
    private String userId;
    private String batchId;
    private String status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
