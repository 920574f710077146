/*
 * Mutable record of one medication use: farmer, batch and material ids, when it was used and
 * filled in, the quantity in a primary and a secondary unit, the unit chosen, cause and remarks.
 * Every method is a plain getter or setter with no validation, so any field may be null.
 */
package com.brireno.pig.manage.data.modelv1.Drug;

import java.math.BigDecimal;
import java.util.Date;

public class FarmerEventMedRecordsModel {

    private String uid;
    private String farmerId;
    private String batchId;
    private String materielId;
    /**
     * Despite the name, this holds a Date, unlike the boolean used flag in DrugInfoData.
     */
    private Date used;
    /**
     * The two quantities are stored independently, and nothing here keeps them consistent with
     * each other or with the selected unit.
     */
    private BigDecimal primaryUnitQuantity;//主单位用量
    private BigDecimal secondaryUnitQuantity;//辅单位用量
    private String selectedUnit;//使用的单位
    private String cause;
    private String fillUserId;
    private Date filled;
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

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    /**
     * Returns the stored Date reference itself, not a copy, so a caller that mutates it changes
     * this record.
     */
    public Date getUsed() {
        return used;
    }

    public void setUsed(Date used) {
        this.used = used;
    }

    public BigDecimal getPrimaryUnitQuantity() {
        return primaryUnitQuantity;
    }

    public void setPrimaryUnitQuantity(BigDecimal primaryUnitQuantity) {
        this.primaryUnitQuantity = primaryUnitQuantity;
    }

    public BigDecimal getSecondaryUnitQuantity() {
        return secondaryUnitQuantity;
    }

    public void setSecondaryUnitQuantity(BigDecimal secondaryUnitQuantity) {
        this.secondaryUnitQuantity = secondaryUnitQuantity;
    }

    public String getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(String selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    /**
     * As with getUsed, the same Date instance is shared with the caller.
     */
    public Date getFilled() {
        return filled;
    }

    public void setFilled(Date filled) {
        this.filled = filled;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
