/*
 * Request carrying a batch id and the previous inventory date, both null until set. Nothing here
 * checks either value, and the Date is held by reference as passed in.
 */
package com.brireno.pig.manage.data.modelv1.check;

import java.util.Date;

public class FeedTypeRequest {
    private String batchId;
    /**
     * 上次盘点时间
     */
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

    public void setInventoryDate(Date inventoryDate) {
        this.inventoryDate = inventoryDate;
    }
}
