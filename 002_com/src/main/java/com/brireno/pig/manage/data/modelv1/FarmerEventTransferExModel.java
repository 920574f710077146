/*
 * Holds one transfer event for a farm batch, with its totals and a list of per-row detail models,
 * and carries it between Android components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR wraps
 * that constructor so the framework and typed-list reads can rebuild instances. Nested details are
 * written as a typed list and rebuilt through FarmerEventTransferDetailsExModel.CREATOR.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class FarmerEventTransferExModel implements Parcelable {
    private String uid;
    private String farmerId;
    private String batchId;
    private Date transferDate;
    /**
     * Boxed so it can be null; it goes through writeValue and readValue, which keep a null, while
     * the primitive doubles below default to 0 when unset.
     */
    private Integer totalQuantity;
    private double totalWeight;
    private double totalAvgWeight;
    private String fillUserId;
    private String remarks;
    private Date created;
    private Date updated;
    /**
     * May be null: writeTypedList marks a null list with -1, and createTypedArrayList turns that
     * back into null, so a null list stays null after a round trip.
     */
    private ArrayList<FarmerEventTransferDetailsExModel> detailsModels;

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

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getTotalAvgWeight() {
        return totalAvgWeight;
    }

    public void setTotalAvgWeight(double totalAvgWeight) {
        this.totalAvgWeight = totalAvgWeight;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public ArrayList<FarmerEventTransferDetailsExModel> getDetailsModels() {
        return detailsModels;
    }

    public void setDetailsModels(ArrayList<FarmerEventTransferDetailsExModel> detailsModels) {
        this.detailsModels = detailsModels;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Adding, removing or reordering a field needs the same
        // change in the Parcel constructor, or every later read takes the wrong bytes.
        dest.writeString(this.uid);
        dest.writeString(this.farmerId);
        dest.writeString(this.batchId);
        // -1 marks a null date
        dest.writeLong(this.transferDate != null ? this.transferDate.getTime() : -1);
        dest.writeValue(this.totalQuantity);
        dest.writeDouble(this.totalWeight);
        dest.writeDouble(this.totalAvgWeight);
        dest.writeString(this.fillUserId);
        dest.writeString(this.remarks);
        // created and updated use the same epoch-millisecond long as transferDate, with -1
        // standing for null.
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        // Each element is written through its own writeToParcel, so the detail class must stay
        // Parcelable with a CREATOR that reads what it writes.
        dest.writeTypedList(this.detailsModels);
    }

    public FarmerEventTransferExModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; callers normally reach it
     * through CREATOR.
     */
    protected FarmerEventTransferExModel(Parcel in) {
        this.uid = in.readString();
        this.farmerId = in.readString();
        this.batchId = in.readString();
        long tmpTransferDate = in.readLong();
        // Example: a stored 1700000000000 becomes new Date(1700000000000), and a stored -1 becomes
        // null.
        this.transferDate = tmpTransferDate == -1 ? null : new Date(tmpTransferDate);
        // readValue returns whatever writeValue stored, which for this field is an Integer or
        // null, so the cast matches the write side.
        this.totalQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalWeight = in.readDouble();
        this.totalAvgWeight = in.readDouble();
        this.fillUserId = in.readString();
        this.remarks = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.detailsModels = in.createTypedArrayList(FarmerEventTransferDetailsExModel.CREATOR);
    }

    /**
     * Used by Parcel and Intent extras to rebuild instances; newArray serves reads of typed
     * arrays.
     */
    public static final Parcelable.Creator<FarmerEventTransferExModel> CREATOR = new Parcelable.Creator<FarmerEventTransferExModel>() {
        @Override
        public FarmerEventTransferExModel createFromParcel(Parcel source) {
            return new FarmerEventTransferExModel(source);
        }

        @Override
        public FarmerEventTransferExModel[] newArray(int size) {
            return new FarmerEventTransferExModel[size];
        }
    };
}
