/*
 * Request pairing a batch identifier with an inventory Date, passed as plain values with no
 * checks.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class QueryCheckDetailInfoRequest {

    private String batchId;

    private Date inventoryDate;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Date getInventoryDate() {
        return inventoryDate;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object are visible
     * through this request.
     */
    public void setInventoryDate(Date inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

}
