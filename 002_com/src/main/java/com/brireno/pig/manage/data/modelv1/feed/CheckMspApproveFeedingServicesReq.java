/*
 * Holds a batch id, a feed date kept as a plain string and a total quantity as a BigDecimal;
 * nothing is validated, so every value, null included, is returned exactly as it was set.
 */
package com.brireno.pig.manage.data.modelv1.feed;

import java.math.BigDecimal;

public class CheckMspApproveFeedingServicesReq {

    /**
     * 批次id
     */
    private String batchId;
    /**
     * 饲喂日期
     */
    private String feedDate;
    /**
     * 数量
     */
    private BigDecimal totalQuantity;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFeedDate() {
        return feedDate;
    }

    public void setFeedDate(String feedDate) {
        this.feedDate = feedDate;
    }

    /**
     * Returns the same BigDecimal object that was set; BigDecimal is immutable, so callers cannot
     * alter it through this reference.
     */
    public BigDecimal getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(BigDecimal totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
