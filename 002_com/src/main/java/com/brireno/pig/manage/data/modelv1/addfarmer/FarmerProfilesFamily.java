/*
 * Carries one family member of a farmer profile as four nullable strings: name, relationship, ID
 * card number and mobile number. Callers fill it through the setters. It crosses Android component
 * boundaries as a Parcelable: writeToParcel flattens the strings and CREATOR rebuilds an object
 * through the Parcel constructor.
 */
package com.brireno.pig.manage.data.modelv1.addfarmer;

import android.os.Parcel;
import android.os.Parcelable;

public class FarmerProfilesFamily implements Parcelable {
    private String name;
    private String relationship;
    private String idCardNumber;
    private String mobileNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order. The Parcel constructor must read them back in that
     * same order, so a new field has to be added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.relationship);
        dest.writeString(this.idCardNumber);
        dest.writeString(this.mobileNumber);
    }

    public FarmerProfilesFamily() {
    }

    protected FarmerProfilesFamily(Parcel in) {
        this.name = in.readString();
        this.relationship = in.readString();
        this.idCardNumber = in.readString();
        this.mobileNumber = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances; newArray returns an array of nulls of the given size.
     */
    public static final Creator<FarmerProfilesFamily> CREATOR = new Creator<FarmerProfilesFamily>() {
        @Override
        public FarmerProfilesFamily createFromParcel(Parcel source) {
            return new FarmerProfilesFamily(source);
        }

        @Override
        public FarmerProfilesFamily[] newArray(int size) {
            return new FarmerProfilesFamily[size];
        }
    };
}
