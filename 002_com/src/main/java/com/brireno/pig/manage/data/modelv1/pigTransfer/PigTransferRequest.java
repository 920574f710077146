/*
 * Carries the input for creating a pig transfer: source farmer and batch, destination farmer,
 * contract and toZzc identifiers, the time as text, head count, weights, ages, reason, type, and
 * the pigpen lists on both sides. It is a plain holder whose getters return and setters replace
 * fields, with no checks. Compared with PigTransferInfoDto it keeps transferTime as a String and
 * the ages as int, so any conversion happens outside this class.
 */
package com.brireno.pig.manage.data.modelv1.pigTransfer;

import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;

import java.util.List;

public class PigTransferRequest {
    private String fromFarmerId;
    private String fromBatchId;
    private String toFarmerId;
    private String toContractId;
    private String toZzcId;
    private String toZzcName;
    /**
     * Held as a String, so its format is whatever the caller writes; nothing here parses or checks
     * it.
     */
    private String transferTime;
    /**
     * Primitive ints default to 0, so an unset quantity or age cannot be told apart from an
     * explicit 0.
     */
    private int quantity;
    /**
     * Boxed Double, so weights may be null; nothing here links averageWeight to totalWeight and
     * quantity.
     */
    private Double totalWeight;
    private Double averageWeight;
    private String reason;
    private String type;
    private int feedingAge;
    private int fullDayAge;
    /**
     * fromPigpen and toPigpen are stored and returned by reference with no copy, and stay null
     * until set.
     */
    private List<FarmerReceiveBuildingDetailsModel> fromPigpen;
    private List<FarmerReceiveBuildingDetailsModel> toPigpen;


    public int getFullDayAge() {
        return fullDayAge;
    }

    public void setFullDayAge(int fullDayAge) {
        this.fullDayAge = fullDayAge;
    }

    public int getFeedingAge() {
        return feedingAge;
    }

    public void setFeedingAge(int feedingAge) {
        this.feedingAge = feedingAge;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getFromFarmerId() {
        return fromFarmerId;
    }

    public void setFromFarmerId(String fromFarmerId) {
        this.fromFarmerId = fromFarmerId;
    }

    public String getFromBatchId() {
        return fromBatchId;
    }

    public void setFromBatchId(String fromBatchId) {
        this.fromBatchId = fromBatchId;
    }

    public String getToFarmerId() {
        return toFarmerId;
    }

    public void setToFarmerId(String toFarmerId) {
        this.toFarmerId = toFarmerId;
    }

    public String getToContractId() {
        return toContractId;
    }

    public void setToContractId(String toContractId) {
        this.toContractId = toContractId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public Double getAverageWeight() {
        return averageWeight;
    }

    public void setAverageWeight(Double averageWeight) {
        this.averageWeight = averageWeight;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToZzcId() {
        return toZzcId;
    }

    public void setToZzcId(String toZzcId) {
        this.toZzcId = toZzcId;
    }

    public String getToZzcName() {
        return toZzcName;
    }

    public void setToZzcName(String toZzcName) {
        this.toZzcName = toZzcName;
    }

    public List<FarmerReceiveBuildingDetailsModel> getFromPigpen() {
        return fromPigpen;
    }

    public void setFromPigpen(List<FarmerReceiveBuildingDetailsModel> fromPigpen) {
        this.fromPigpen = fromPigpen;
    }

    public List<FarmerReceiveBuildingDetailsModel> getToPigpen() {
        return toPigpen;
    }

    public void setToPigpen(List<FarmerReceiveBuildingDetailsModel> toPigpen) {
        this.toPigpen = toPigpen;
    }
}
