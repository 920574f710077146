/*
 * Describes a materiel request (farmer, contract, batch, type, fullAge, estimated days, planned
 * average weight, receive date, notes, a flag, picture URLs and item lines) and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel and the protected Parcel constructor
 * must handle the same fields in the same order, because a Parcel is read back sequentially with
 * no field names. CREATOR is the entry point Android uses to rebuild instances, and the item lines
 * rely on MaterielsRequestListModel.CREATOR for their own reconstruction.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class MaterielsRequest implements Parcelable {
    private String farmerRequestId;
    private String farmerId;
    private String contractId;
    private String batchId;
    private String type;
    private String fullAge;
    /**
     * Boxed Integer and Double, so the values can be null; writeValue and readValue below carry
     * that null across the parcel.
     */
    private Integer estimateDays;
    private Double planRecevicePigAvgWeight;
    private Date receiveDate;
    private String overPlanNote;
    private String sendOaApproveFlag;
    private List<String> picUrls;
    /**
     * Each item must be a Parcelable MaterielsRequestListModel, because writeTypedList and
     * createTypedArrayList delegate each entry to that type.
     */
    private List<MaterielsRequestListModel> items;

    public String getFarmerRequestId() {
        return farmerRequestId;
    }

    public void setFarmerRequestId(String farmerRequestId) {
        this.farmerRequestId = farmerRequestId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFullAge() {
        return fullAge;
    }

    public void setFullAge(String fullAge) {
        this.fullAge = fullAge;
    }

    public Integer getEstimateDays() {
        return estimateDays;
    }

    public void setEstimateDays(Integer estimateDays) {
        this.estimateDays = estimateDays;
    }

    public Double getPlanRecevicePigAvgWeight() {
        return planRecevicePigAvgWeight;
    }

    public void setPlanRecevicePigAvgWeight(Double planRecevicePigAvgWeight) {
        this.planRecevicePigAvgWeight = planRecevicePigAvgWeight;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getOverPlanNote() {
        return overPlanNote;
    }

    public void setOverPlanNote(String overPlanNote) {
        this.overPlanNote = overPlanNote;
    }

    public String getSendOaApproveFlag() {
        return sendOaApproveFlag;
    }

    public void setSendOaApproveFlag(String sendOaApproveFlag) {
        this.sendOaApproveFlag = sendOaApproveFlag;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public List<MaterielsRequestListModel> getItems() {
        return items;
    }

    public void setItems(List<MaterielsRequestListModel> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.farmerRequestId);
        dest.writeString(this.farmerId);
        dest.writeString(this.contractId);
        dest.writeString(this.batchId);
        dest.writeString(this.type);
        dest.writeString(this.fullAge);
        // writeValue records a type tag along with the value, which lets a null Integer or Double
        // round-trip, whereas writeInt or writeDouble cannot represent null.
        dest.writeValue(this.estimateDays);
        dest.writeValue(this.planRecevicePigAvgWeight);
        // A Date is sent as its epoch milliseconds, and a null date is encoded as -1, which the
        // constructor turns back into null.
        dest.writeLong(this.receiveDate != null ? this.receiveDate.getTime() : -1);
        dest.writeString(this.overPlanNote);
        dest.writeString(this.sendOaApproveFlag);
        dest.writeStringList(this.picUrls);
        // Each item is written through its own writeToParcel, so the item type's read and write
        // order must also stay in step.
        dest.writeTypedList(this.items);
    }

    /**
     * Public no-argument constructor for normal creation; every field then starts null.
     */
    public MaterielsRequest() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them.
     */
    protected MaterielsRequest(Parcel in) {
        this.farmerRequestId = in.readString();
        this.farmerId = in.readString();
        this.contractId = in.readString();
        this.batchId = in.readString();
        this.type = in.readString();
        this.fullAge = in.readString();
        // The class loader passed to readValue is used to resolve the type tag that writeValue
        // stored.
        this.estimateDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.planRecevicePigAvgWeight = (Double) in.readValue(Double.class.getClassLoader());
        // The -1 sentinel written for a missing date becomes null again; any other value becomes a
        // Date with that millisecond timestamp.
        long tmpReceiveDate = in.readLong();
        this.receiveDate = tmpReceiveDate == -1 ? null : new Date(tmpReceiveDate);
        this.overPlanNote = in.readString();
        this.sendOaApproveFlag = in.readString();
        this.picUrls = in.createStringArrayList();
        // Rebuilds each item through MaterielsRequestListModel.CREATOR, so the item type must read
        // its fields in the order it wrote them.
        this.items = in.createTypedArrayList(MaterielsRequestListModel.CREATOR);
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<MaterielsRequest> CREATOR = new Creator<MaterielsRequest>() {
        @Override
        public MaterielsRequest createFromParcel(Parcel source) {
            return new MaterielsRequest(source);
        }

        @Override
        public MaterielsRequest[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new MaterielsRequest[size];
        }
    };
}
