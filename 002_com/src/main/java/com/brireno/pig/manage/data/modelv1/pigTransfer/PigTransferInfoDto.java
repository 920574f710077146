/*
 * Carries one pig transfer record for display or audit: source and destination farmer, batch,
 * contract, organize and administrator identities and names, head count, weights, ages, reason,
 * type, audit state, and the pigpen lists on each side. It holds no logic; each getter returns its
 * stored field and each setter replaces it, so callers fill it field by field and read it back.
 * Unlike PigTransferRequest, it keeps transferTime as a Date and the two ages as Strings, so
 * values copied between the two types need converting.
 */
package com.brireno.pig.manage.data.modelv1.pigTransfer;

import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;

import java.util.Date;
import java.util.List;

public class PigTransferInfoDto {

    private String uid;
    /**
     * Primitive int, so an unset count reads as 0 rather than null.
     */
    private int quantity;
    private String reason;
    private String type;
    /**
     * A java.util.Date, which is mutable; the getter and setter hand over the same instance, so a
     * caller that changes it changes this record too.
     */
    private Date transferTime;
    private String toContractBatchCode;
    /**
     * Boxed Double, so both weights can be null when not supplied, and unboxing either into a
     * double without a check throws NullPointerException.
     */
    private Double totalWeight;
    private Double averageWeight;
    /**
     * Ages are kept as text here, while PigTransferRequest holds them as int; parse them before
     * doing arithmetic.
     */
    private String feedingAge;
    private String fullDayAge;
    private String toBatchCode;
    /**
     * fromBatchId is an id while fromBatchCode and toBatchCode are codes; each is set on its own
     * and nothing here derives one from another.
     */
    private String fromBatchId;
    private String toContractId;
    private String fromFarmerId;
    private String toFarmerId;
    /**
     * Primitive boolean, false unless set, and read through isCreateNewBatch rather than a
     * get-prefixed accessor.
     */
    private boolean createNewBatch;
    private String fromAdministratorName;
    private String toAdministratorName;
    private String fromOrganizeName;
    private String toOrganizeName;
    private String fromFarmerName;
    private String toFarmerName;
    private String fromBatchCode;
    /**
     * auditStatus holds the raw status value and auditStatusName its display text; nothing here
     * keeps the two in step, so set both when either changes.
     */
    private String auditStatus;
    private String auditStatusName;
    /**
     * Both pigpen lists are stored by reference with no copy, so edits through a returned list
     * show up in this object; either may be null when never set.
     */
    private List<FarmerReceiveBuildingDetailsModel> outPigpenFields;
    private List<FarmerReceiveBuildingDetailsModel> inPigpenFields;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getToFarmerId() {
        return toFarmerId;
    }

    public void setToFarmerId(String toFarmerId) {
        this.toFarmerId = toFarmerId;
    }

    public String getToBatchCode() {
        return toBatchCode;
    }

    public void setToBatchCode(String toBatchCode) {
        this.toBatchCode = toBatchCode;
    }

    public String getToContractId() {
        return toContractId;
    }

    public void setToContractId(String toContractId) {
        this.toContractId = toContractId;
    }

    public String getFromFarmerId() {
        return fromFarmerId;
    }

    public void setFromFarmerId(String fromFarmerId) {
        this.fromFarmerId = fromFarmerId;
    }

    public String getFromAdministratorName() {
        return fromAdministratorName;
    }

    public void setFromAdministratorName(String fromAdministratorName) {
        this.fromAdministratorName = fromAdministratorName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToFarmerName() {
        return toFarmerName;
    }

    public void setToFarmerName(String toFarmerName) {
        this.toFarmerName = toFarmerName;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public boolean isCreateNewBatch() {
        return createNewBatch;
    }

    public void setCreateNewBatch(boolean createNewBatch) {
        this.createNewBatch = createNewBatch;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Date getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(Date transferTime) {
        this.transferTime = transferTime;
    }

    public String getFromOrganizeName() {
        return fromOrganizeName;
    }

    public void setFromOrganizeName(String fromOrganizeName) {
        this.fromOrganizeName = fromOrganizeName;
    }

    public String getFeedingAge() {
        return feedingAge;
    }

    public void setFeedingAge(String feedingAge) {
        this.feedingAge = feedingAge;
    }

    public String getFromFarmerName() {
        return fromFarmerName;
    }

    public void setFromFarmerName(String fromFarmerName) {
        this.fromFarmerName = fromFarmerName;
    }

    public String getToAdministratorName() {
        return toAdministratorName;
    }

    public void setToAdministratorName(String toAdministratorName) {
        this.toAdministratorName = toAdministratorName;
    }

    public String getFromBatchCode() {
        return fromBatchCode;
    }

    public void setFromBatchCode(String fromBatchCode) {
        this.fromBatchCode = fromBatchCode;
    }

    public String getToOrganizeName() {
        return toOrganizeName;
    }

    public void setToOrganizeName(String toOrganizeName) {
        this.toOrganizeName = toOrganizeName;
    }

    public String getFullDayAge() {
        return fullDayAge;
    }

    public void setFullDayAge(String fullDayAge) {
        this.fullDayAge = fullDayAge;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getFromBatchId() {
        return fromBatchId;
    }

    public void setFromBatchId(String fromBatchId) {
        this.fromBatchId = fromBatchId;
    }

    public Double getAverageWeight() {
        return averageWeight;
    }

    public void setAverageWeight(Double averageWeight) {
        this.averageWeight = averageWeight;
    }

    public String getToContractBatchCode() {
        return toContractBatchCode;
    }

    public void setToContractBatchCode(String toContractBatchCode) {
        this.toContractBatchCode = toContractBatchCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<FarmerReceiveBuildingDetailsModel> getOutPigpenFields() {
        return outPigpenFields;
    }

    public void setOutPigpenFields(List<FarmerReceiveBuildingDetailsModel> outPigpenFields) {
        this.outPigpenFields = outPigpenFields;
    }

    public List<FarmerReceiveBuildingDetailsModel> getInPigpenFields() {
        return inPigpenFields;
    }

    public void setInPigpenFields(List<FarmerReceiveBuildingDetailsModel> inPigpenFields) {
        this.inPigpenFields = inPigpenFields;
    }
}
