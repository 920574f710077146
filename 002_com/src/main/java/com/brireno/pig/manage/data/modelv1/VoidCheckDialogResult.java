/*
 * Holds the outcome of a batch check: batch id, inventory date, batch and total quantities, a
 * result flag and content text.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class VoidCheckDialogResult {
    private String batchId;
    private Date inventDate;
    /**
     * batchQuantity and totalQuantity are separate Integers, and either may be null. Nothing
     * checks that the batch quantity is at most the total.
     */
    private Integer batchQuantity;
    private Integer totalQuantity;
    /**
     * A Boolean with three states: true, false, and null when never set. Testing it with if
     * (result) throws NullPointerException when it is null.
     */
    private Boolean result;
    private String content;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Date getInventDate() {
        return inventDate;
    }

    public void setInventDate(Date inventDate) {
        this.inventDate = inventDate;
    }

    public Integer getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(Integer batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
