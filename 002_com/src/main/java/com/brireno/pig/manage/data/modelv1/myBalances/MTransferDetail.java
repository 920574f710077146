/*
 * Describes one transfer line: the import farmer and batch ids, material, type, price, a quantity
 * in a primary and a secondary unit, and a planned quantity. It is parcelled as an element of
 * modelList in MBalanceInfoDto. Strings go through writeString and the Double fields through
 * writeValue, and the constructor reads both kinds back in the same interleaved order.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import android.os.Parcel;
import android.os.Parcelable;

public class MTransferDetail implements Parcelable {

    private String importFarmerId;
    private String importBatchId;
    private String quantityUnit;
    private String secondaryQuantityUnit;
    /**
     * Boxed so a missing value can stay null. The secondary and primary quantities are stored
     * independently and are not derived from each other here.
     */
    private Double secondaryQuantity;
    private String type;
    private Double quantity;
    private String materielId;
    private Double price;
    private Double plannedQuantity;

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getImportFarmerId() {
        return importFarmerId;
    }

    public void setImportFarmerId(String importFarmerId) {
        this.importFarmerId = importFarmerId;
    }

    public String getImportBatchId() {
        return importBatchId;
    }

    public void setImportBatchId(String importBatchId) {
        this.importBatchId = importBatchId;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getSecondaryQuantityUnit() {
        return secondaryQuantityUnit;
    }

    public void setSecondaryQuantityUnit(String secondaryQuantityUnit) {
        this.secondaryQuantityUnit = secondaryQuantityUnit;
    }

    public Double getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(Double secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * writeValue is used for the Doubles because it writes a type tag before the value, so a null
     * Double comes back as null instead of being forced to a number.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.importFarmerId);
        dest.writeString(this.importBatchId);
        dest.writeString(this.quantityUnit);
        dest.writeString(this.secondaryQuantityUnit);
        dest.writeValue(this.secondaryQuantity);
        dest.writeString(this.type);
        dest.writeValue(this.quantity);
        dest.writeString(this.materielId);
        dest.writeValue(this.price);
        dest.writeValue(this.plannedQuantity);
    }

    public MTransferDetail() {
    }

    /**
     * Each readValue result is cast back to Double. The order must mirror writeToParcel: string,
     * string, string, string, Double, string, Double, string, Double, Double. If it does not, a
     * cast fails or fields swap.
     */
    protected MTransferDetail(Parcel in) {
        this.importFarmerId = in.readString();
        this.importBatchId = in.readString();
        this.quantityUnit = in.readString();
        this.secondaryQuantityUnit = in.readString();
        // readValue resolves a Double from its type tag; the class loader matters only for
        // Parcelable or other custom types.
        this.secondaryQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.type = in.readString();
        this.quantity = (Double) in.readValue(Double.class.getClassLoader());
        this.materielId = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.plannedQuantity = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * MBalanceInfoDto uses this through createTypedArrayList to rebuild the elements of its
     * modelList.
     */
    public static final Parcelable.Creator<MTransferDetail> CREATOR = new Parcelable.Creator<MTransferDetail>() {
        @Override
        public MTransferDetail createFromParcel(Parcel source) {
            return new MTransferDetail(source);
        }

        @Override
        public MTransferDetail[] newArray(int size) {
            return new MTransferDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
