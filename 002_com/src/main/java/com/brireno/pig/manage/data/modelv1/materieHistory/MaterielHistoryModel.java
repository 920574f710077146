/*
 * Describes one material history record for a farmer's contract and batch. Alongside the ids it
 * carries a status code with a separate statusName, the material type name, a creation date and
 * receiveDate, text forms of estimateDays and planRecevicePigAvgWeight, a list of content strings
 * and the item lines as MaterielHistoryItemModel objects. Every field is a plain mutable
 * reference; nothing here derives statusName from status or validates the dates.
 */
package com.brireno.pig.manage.data.modelv1.materieHistory;

import java.util.Date;
import java.util.List;

public class MaterielHistoryModel {
    private String uid;
    private String farmerId;
    private String farmerPhone;
    private String contractId;
    private String batchId;
    private String batchCode;
    /**
     * status and statusName are set separately, so they can disagree if only one of them is
     * updated.
     */
    private String status;
    private String statusName;
    private String materialTypeName;
    /**
     * Both Date fields are held by reference without copying, and either one may be null.
     */
    private Date created;
    private Date receiveDate;
    /**
     * Stored as strings, so any numeric use requires parsing, and values that are not numbers are
     * accepted unchecked.
     */
    private String estimateDays;
    private String planRecevicePigAvgWeight;
    /**
     * contents and items start null, not empty, so a reader must check for null before iterating.
     */
    private List<String> contents;
    /**
     * Each entry is one MaterielHistoryItemModel line; the list is returned by reference, so
     * mutations made through the getter affect this record.
     */
    private List<MaterielHistoryItemModel> items;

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

    public String getFarmerPhone() {
        return farmerPhone;
    }

    public void setFarmerPhone(String farmerPhone) {
        this.farmerPhone = farmerPhone;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getEstimateDays() {
        return estimateDays;
    }

    public void setEstimateDays(String estimateDays) {
        this.estimateDays = estimateDays;
    }

    public String getPlanRecevicePigAvgWeight() {
        return planRecevicePigAvgWeight;
    }

    public void setPlanRecevicePigAvgWeight(String planRecevicePigAvgWeight) {
        this.planRecevicePigAvgWeight = planRecevicePigAvgWeight;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public List<MaterielHistoryItemModel> getItems() {
        return items;
    }

    public void setItems(List<MaterielHistoryItemModel> items) {
        this.items = items;
    }
}
