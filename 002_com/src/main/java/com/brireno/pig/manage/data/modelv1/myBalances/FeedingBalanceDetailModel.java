/*
 * Plain holder for one feed transfer record between a source batch and a target batch, with
 * material, unit and status details exposed through getters and setters. Unlike the other classes
 * in this package it implements neither Parcelable nor Serializable, so it cannot be put into a
 * Parcel as a Parcelable.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class FeedingBalanceDetailModel {

    /**
     * Identifier fields are plain strings with no validation. The source and target batch each
     * have both an id and a code.
     */
    private String uid,sourceBatchId,targetBatchId,sourceBatchCode,targetBatchCode,materialId;

    /**
     * Each unit has a raw field and a separate name field: unit beside unitName, and secondaryUnit
     * beside secondaryUnitName. createDate is kept as an unformatted string.
     */
    private String materialName,contractId,transferInUid,transferOutUid,createDate,code, statusName,unit,secondaryUnit,unitName,secondaryUnitName,targetFarmerName;

    /**
     * Boxed Doubles stay null until set, so unboxing getTransferCount() or getUnitFactor() into a
     * double throws NullPointerException when nothing was assigned.
     */
    private Double transferCount,unitFactor;

    /**
     * Primitive, so it reads false until set and is never null.
     */
    private boolean enterStocked;

    public String getTargetFarmerName() {
        return targetFarmerName;
    }

    public void setTargetFarmerName(String targetFarmerName) {
        this.targetFarmerName = targetFarmerName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSecondaryUnitName() {
        return secondaryUnitName;
    }

    public void setSecondaryUnitName(String secondaryUnitName) {
        this.secondaryUnitName = secondaryUnitName;
    }

    public String getSecondaryUnit() {
        return secondaryUnit;
    }

    public void setSecondaryUnit(String secondaryUnit) {
        this.secondaryUnit = secondaryUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the raw factor. No conversion between unit and secondaryUnit is computed in this
     * class, so callers apply it themselves.
     */
    public Double getUnitFactor() {
        return unitFactor;
    }

    public void setUnitFactor(Double unitFactor) {
        this.unitFactor = unitFactor;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSourceBatchId() {
        return sourceBatchId;
    }

    public void setSourceBatchId(String sourceBatchId) {
        this.sourceBatchId = sourceBatchId;
    }

    public String getTargetBatchId() {
        return targetBatchId;
    }

    public void setTargetBatchId(String targetBatchId) {
        this.targetBatchId = targetBatchId;
    }

    public String getSourceBatchCode() {
        return sourceBatchCode;
    }

    public void setSourceBatchCode(String sourceBatchCode) {
        this.sourceBatchCode = sourceBatchCode;
    }

    public String getTargetBatchCode() {
        return targetBatchCode;
    }

    public void setTargetBatchCode(String targetBatchCode) {
        this.targetBatchCode = targetBatchCode;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * Returns null when no count was set; the value is not rounded or checked for sign.
     */
    public Double getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(Double transferCount) {
        this.transferCount = transferCount;
    }

    public String getTransferInUid() {
        return transferInUid;
    }

    public void setTransferInUid(String transferInUid) {
        this.transferInUid = transferInUid;
    }

    public String getTransferOutUid() {
        return transferOutUid;
    }

    public void setTransferOutUid(String transferOutUid) {
        this.transferOutUid = transferOutUid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getEnterStocked() {
        return enterStocked;
    }

    public void setEnterStocked(boolean enterStocked) {
        this.enterStocked = enterStocked;
    }

    /**
     * Holds the status text as given; no status code is kept alongside it in this class.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
