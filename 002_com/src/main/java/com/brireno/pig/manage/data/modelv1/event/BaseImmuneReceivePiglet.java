/*
 * Holds one immunization entry tied to a delivery age so it can be passed between Android
 * components as a Parcelable. Callers fill its four fields through setters. writeToParcel flattens
 * the fields, and CREATOR hands the Parcel to the protected constructor, which reads them back in
 * the same order.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseImmuneReceivePiglet implements Parcelable {

    private String immuneDetailId;
    private String immuneName;
    /**
     * Boxed so it can be null. writeValue/readValue carry that null through the parcel, which a
     * plain writeInt could not.
     */
    private Integer deliveryAgeDay;
    private String ddId;

    public String getImmuneDetailId() {
        return immuneDetailId;
    }

    public void setImmuneDetailId(String immuneDetailId) {
        this.immuneDetailId = immuneDetailId;
    }

    public String getImmuneName() {
        return immuneName;
    }

    public void setImmuneName(String immuneName) {
        this.immuneName = immuneName;
    }

    public Integer getDeliveryAgeDay() {
        return deliveryAgeDay;
    }

    public void setDeliveryAgeDay(Integer deliveryAgeDay) {
        this.deliveryAgeDay = deliveryAgeDay;
    }

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        // Swapping two writeString calls would swap ddId and immuneDetailId on the receiving side
        // without any error.
        dest.writeValue(this.deliveryAgeDay);
        dest.writeString(this.ddId);
        dest.writeString(this.immuneDetailId);
        dest.writeString(this.immuneName);
    }

    public BaseImmuneReceivePiglet() {
    }

    protected BaseImmuneReceivePiglet(Parcel in) {
        // readValue returns Object, so the result is cast. A null written by writeValue comes back
        // as null here.
        this.deliveryAgeDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ddId = in.readString();
        this.immuneDetailId = in.readString();
        this.immuneName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild instances
     * and to allocate typed arrays.
     */
    public static final Parcelable.Creator<BaseImmuneReceivePiglet> CREATOR = new Parcelable.Creator<BaseImmuneReceivePiglet>() {
        @Override
        public BaseImmuneReceivePiglet createFromParcel(Parcel source) {
            return new BaseImmuneReceivePiglet(source);
        }

        @Override
        public BaseImmuneReceivePiglet[] newArray(int size) {
            return new BaseImmuneReceivePiglet[size];
        }
    };
}
