/*
 * Request holding a single batchId string and a transferDate. The Date is mutable and is stored
 * and returned by reference, so later changes to that object show through.
 */
package com.brireno.pig.manage.data.request;

import java.util.Date;

public class QueryPigpenQuantityByFarmerBatchRequestDto {
    /**
     * 批次id集合
     */
    private String batchId;

    /**
     * 事件之后的日期
     */
    private Date transferDate;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Date getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }
}
