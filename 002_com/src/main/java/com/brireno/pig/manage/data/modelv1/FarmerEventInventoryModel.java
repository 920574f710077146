/*
 * Plain holder for one inventory event of a farmer's batch, with a getter and setter per field and
 * no logic of its own. Unlike DeathModel it is not Parcelable, and getUid returns the stored uid
 * with no fallback, so it is null until set. FarmerEventInventoryExModel extends it with a details
 * list.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class FarmerEventInventoryModel {
    private String uid;
    private String farmerId;
    private String batchId;
    /**
     * Null until set, since no field here has a default value.
     */
    private Date inventoryDate;
    private Integer totalHerds;
    /**
     * Boxed Integer, so a difference of 0 and an unset value (null) stay distinct.
     */
    private Integer inventoryDifference;
    private String fillUserId;
    private Date filled;
    /**
     * The receipt and approval fields use the same types as in DeathModel: a Byte type, a
     * three-state Boolean approval, the approver id and the approval date.
     */
    private Byte receiptType;
    private Boolean receiptApproved;
    private String receiptApprovedUserid;
    private Date receiptApprovedDate;
    private String remarks;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public Date getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(Date inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public Integer getTotalHerds() {
        return totalHerds;
    }

    public void setTotalHerds(Integer totalHerds) {
        this.totalHerds = totalHerds;
    }

    public Integer getInventoryDifference() {
        return inventoryDifference;
    }

    public void setInventoryDifference(Integer inventoryDifference) {
        this.inventoryDifference = inventoryDifference;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public Date getFilled() {
        return filled;
    }

    public void setFilled(Date filled) {
        this.filled = filled;
    }

    public Byte getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(Byte receiptType) {
        this.receiptType = receiptType;
    }

    public Boolean getReceiptApproved() {
        return receiptApproved;
    }

    public void setReceiptApproved(Boolean receiptApproved) {
        this.receiptApproved = receiptApproved;
    }

    public String getReceiptApprovedUserid() {
        return receiptApprovedUserid;
    }

    public void setReceiptApprovedUserid(String receiptApprovedUserid) {
        this.receiptApprovedUserid = receiptApprovedUserid;
    }

    public Date getReceiptApprovedDate() {
        return receiptApprovedDate;
    }

    public void setReceiptApprovedDate(Date receiptApprovedDate) {
        this.receiptApprovedDate = receiptApprovedDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
