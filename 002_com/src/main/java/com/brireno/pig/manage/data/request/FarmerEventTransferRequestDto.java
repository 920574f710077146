/*
 * Describes one transfer for a farmer and batch: a transfer date, a total count, and two lists of
 * detail rows, outDetails and inDetails.
 */
package com.brireno.pig.manage.data.request;

import java.util.Date;
import java.util.List;

public class FarmerEventTransferRequestDto {
    private String farmerId;
    private String batchId;
    /**
     * A mutable Date kept by reference, so later changes to the object passed in show through
     * getTransferDate.
     */
    private Date transferDate;
    /**
     * Stored as given. Nothing here sums the detail lists, so this total can differ from their
     * contents.
     */
    private Integer totalQuantity;
    /**
     * Both lists are kept and returned as the same references with no copy. Each is null until
     * set, so callers should check before iterating.
     */
    private List<FarmerEventTransferDetailOutRequestDto> outDetails;
    private List<FarmerEventTransferDetailInRequestDto> inDetails;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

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

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<FarmerEventTransferDetailOutRequestDto> getOutDetails() {
        return outDetails;
    }

    public void setOutDetails(List<FarmerEventTransferDetailOutRequestDto> outDetails) {
        this.outDetails = outDetails;
    }

    public List<FarmerEventTransferDetailInRequestDto> getInDetails() {
        return inDetails;
    }

    public void setInDetails(List<FarmerEventTransferDetailInRequestDto> inDetails) {
        this.inDetails = inDetails;
    }
}
