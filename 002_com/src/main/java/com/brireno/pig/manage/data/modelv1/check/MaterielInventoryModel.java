/*
 * Holds the header of one feed material inventory count: tenant, farmer and batch, inventory date,
 * a total and a difference in two amounts with a unit label, who filled it in and when, and an
 * approval block. Its rows are MaterielInventoryDetailsModel objects, and CheckFeedData carries
 * header and rows together. Unlike the pig header, quantities here are BigDecimal and the record
 * also carries a tenantId.
 */
package com.brireno.pig.manage.data.modelv1.check;

import java.math.BigDecimal;
import java.util.Date;

public class MaterielInventoryModel {

    private String uid;
    private String farmerId;
    private String batchId;
    private Date inventoryDate;
    /**
     * totalHerds is a BigDecimal here but an Integer in FarmerEventInventoryModel, so copying
     * between them needs an explicit conversion such as intValue or BigDecimal.valueOf.
     */
    private BigDecimal totalHerds;
    /**
     * The difference fields are stored rather than summed from the detail rows, so a header can
     * disagree with its rows unless the sender sets them to match.
     */
    private BigDecimal inventoryDifference;
    private BigDecimal secondaryInventoryDifference;
    private String inventoryDifferenceUnit;
    private String fillUserId;
    private Date filled;
    /**
     * receiptType is a Boolean here against a Byte in FarmerEventInventoryModel, so it allows only
     * two non-null states.
     */
    private Boolean receiptType;
    /**
     * As in the pig header, the approval flag, approver id and approval date are set independently
     * and not kept consistent by this class.
     */
    private Boolean receiptApproved;
    private String receiptApprovedUserid;
    private Date receiptApprovedDate;
    private String remarks;
    private String tenantId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public BigDecimal getTotalHerds() {
        return totalHerds;
    }

    public void setTotalHerds(BigDecimal totalHerds) {
        this.totalHerds = totalHerds;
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

    public BigDecimal getInventoryDifference() {
        return inventoryDifference;
    }

    public void setInventoryDifference(BigDecimal inventoryDifference) {
        this.inventoryDifference = inventoryDifference;
    }

    public BigDecimal getSecondaryInventoryDifference() {
        return secondaryInventoryDifference;
    }

    public void setSecondaryInventoryDifference(BigDecimal secondaryInventoryDifference) {
        this.secondaryInventoryDifference = secondaryInventoryDifference;
    }

    public String getInventoryDifferenceUnit() {
        return inventoryDifferenceUnit;
    }

    public void setInventoryDifferenceUnit(String inventoryDifferenceUnit) {
        this.inventoryDifferenceUnit = inventoryDifferenceUnit;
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

    public Boolean getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(Boolean receiptType) {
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
