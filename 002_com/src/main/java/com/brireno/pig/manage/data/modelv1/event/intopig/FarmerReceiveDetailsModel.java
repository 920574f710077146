/*
 * Holds one line of a piglet receipt: client name, ids, level, head count, total and average
 * weight, remarks and a per-building breakdown. Instances sort by client name through compareTo.
 * They move between Android components through writeToParcel, the Parcel constructor and CREATOR,
 * and the constructor must read fields in exactly the order writeToParcel writes them. Average
 * weight is stored as given, and nothing here derives it from weight and quantity.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;

import java.math.BigDecimal;
import java.util.List;

public class FarmerReceiveDetailsModel implements Parcelable, Comparable {
    private String _clientName;
    private String uid;
    private String buyingId;
    private String level;
    /**
     * Boxed Integer so an unset count stays null; it is parceled with writeValue, which keeps that
     * null.
     */
    private Integer quantity;//数量
    /**
     * BigDecimal keeps the exact decimal scale of the weight, which is why it is parceled as
     * Serializable rather than as a double.
     */
    private BigDecimal weight;//总重量
    private BigDecimal avgWeight;
    private String remarks;
    private List<FarmerReceiveBuildingDetailsModel> buildingDetails;


    /**
     * Orders by client name in String natural order, comparing UTF-16 code units, so "Alpha" comes
     * before "Beta" with a negative result. A null argument returns 1, placing this object after
     * null. Because Comparable is raw, the argument is cast, and passing any other type throws
     * ClassCastException.
     */
    @Override
    public int compareTo(Object o) {

        if (o == null) return 1;

        FarmerReceiveDetailsModel ary = (FarmerReceiveDetailsModel) o;
        return this._clientName.compareTo(ary.getClientName());
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBuyingId() {
        return buyingId;
    }

    public void setBuyingId(String buyingId) {
        this.buyingId = buyingId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getClientName() {
        return _clientName;
    }

    public void setClientName(String clientName) {
        this._clientName = clientName;
    }

    public List<FarmerReceiveBuildingDetailsModel> getBuildingDetails() {
        return buildingDetails;
    }

    public void setBuildingDetails(List<FarmerReceiveBuildingDetailsModel> buildingDetails) {
        this.buildingDetails = buildingDetails;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._clientName);
        dest.writeString(this.uid);
        dest.writeString(this.buyingId);
        dest.writeString(this.level);
        // writeValue writes a type tag before the value, so a null quantity reads back as null
        // instead of 0.
        dest.writeValue(this.quantity);
        dest.writeSerializable(this.weight);
        dest.writeSerializable(this.avgWeight);
        dest.writeString(this.remarks);
        // writeTypedList writes the size (-1 for a null list) and then each element through its
        // own writeToParcel; createTypedArrayList reverses this.
        dest.writeTypedList(this.buildingDetails);
    }

    public FarmerReceiveDetailsModel() {
    }

    /**
     * Reads the fields in the same sequence as writeToParcel; inserting or moving one read shifts
     * every later field onto the wrong bytes.
     */
    protected FarmerReceiveDetailsModel(Parcel in) {
        this._clientName = in.readString();
        this.uid = in.readString();
        this.buyingId = in.readString();
        this.level = in.readString();
        // readValue needs a class loader to resolve the tag written by writeValue; Integer's
        // loader is enough for a boxed integer.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (BigDecimal) in.readSerializable();
        this.avgWeight = (BigDecimal) in.readSerializable();
        this.remarks = in.readString();
        // Rebuilds each building entry through that class's CREATOR, and returns null if a null
        // list was written.
        this.buildingDetails = in.createTypedArrayList(FarmerReceiveBuildingDetailsModel.CREATOR);
    }

    /**
     * Android finds this static field by name on the class to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<FarmerReceiveDetailsModel> CREATOR = new Parcelable.Creator<FarmerReceiveDetailsModel>() {
        @Override
        public FarmerReceiveDetailsModel createFromParcel(Parcel source) {
            return new FarmerReceiveDetailsModel(source);
        }

        @Override
        public FarmerReceiveDetailsModel[] newArray(int size) {
            return new FarmerReceiveDetailsModel[size];
        }
    };
}
