/*
 * Extends PageRequest with one batchId filter, so paging fields come from the parent and only the
 * batch id is added here.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class QueryReceivePigletsDto extends PageRequest {
    private String batchId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}
