/*
 * A flat, self-contained Parcelable area record. Unlike AreaData, it has no base class and carries
 * all four parent-level ids (province, city, county, town) alongside the same name, short-name,
 * help-input-code, postcode and remark strings. Callers fill it through the plain setters.
 * writeToParcel and the Parcel constructor move all fourteen strings in one fixed sequence, and
 * CREATOR ties the two together when Android rebuilds the object.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaModel implements Parcelable {

    /**
     * Nothing here requires any of the four id fields or checks that they agree with each other;
     * which ones are filled is up to the caller.
     */
    private String uid;
    private String provId;
    private String cityId;
    private String countyId;
    private String townId;
    private String ddName;
    private String ddShortName;
    private String ddName2;
    private String ddShortName2;
    private String ddName3;
    private String ddShortName3;
    private String ddHelpInputCode;
    private String ddPostcode;
    private String ddRemarkds;

    /**
     * Returns ddName itself, so text rendering shows the primary name, or null when it is unset.
     */
    @Override
    public String toString() {
        return ddName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    public String getDdShortName() {
        return ddShortName;
    }

    public void setDdShortName(String ddShortName) {
        this.ddShortName = ddShortName;
    }

    public String getDdName2() {
        return ddName2;
    }

    public void setDdName2(String ddName2) {
        this.ddName2 = ddName2;
    }

    public String getDdShortName2() {
        return ddShortName2;
    }

    public void setDdShortName2(String ddShortName2) {
        this.ddShortName2 = ddShortName2;
    }

    public String getDdName3() {
        return ddName3;
    }

    public void setDdName3(String ddName3) {
        this.ddName3 = ddName3;
    }

    public String getDdShortName3() {
        return ddShortName3;
    }

    public void setDdShortName3(String ddShortName3) {
        this.ddShortName3 = ddShortName3;
    }

    public String getDdHelpInputCode() {
        return ddHelpInputCode;
    }

    public void setDdHelpInputCode(String ddHelpInputCode) {
        this.ddHelpInputCode = ddHelpInputCode;
    }

    public String getDdPostcode() {
        return ddPostcode;
    }

    public void setDdPostcode(String ddPostcode) {
        this.ddPostcode = ddPostcode;
    }

    public String getDdRemarkds() {
        return ddRemarkds;
    }

    public void setDdRemarkds(String ddRemarkds) {
        this.ddRemarkds = ddRemarkds;
    }

    public AreaModel() {
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen strings, ids first and then the names. Parcel entries are positional, so
     * this order must match the constructor exactly. For example, swapping provId and cityId here
     * without doing the same there would put each id into the other's field after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.provId);
        dest.writeString(this.cityId);
        dest.writeString(this.countyId);
        dest.writeString(this.townId);
        dest.writeString(this.ddName);
        dest.writeString(this.ddShortName);
        dest.writeString(this.ddName2);
        dest.writeString(this.ddShortName2);
        dest.writeString(this.ddName3);
        dest.writeString(this.ddShortName3);
        dest.writeString(this.ddHelpInputCode);
        dest.writeString(this.ddPostcode);
        dest.writeString(this.ddRemarkds);
    }

    /**
     * The read side of writeToParcel. readString returns null wherever null was written, so unset
     * fields stay null after the round trip.
     */
    protected AreaModel(Parcel in) {
        this.uid = in.readString();
        this.provId = in.readString();
        this.cityId = in.readString();
        this.countyId = in.readString();
        this.townId = in.readString();
        this.ddName = in.readString();
        this.ddShortName = in.readString();
        this.ddName2 = in.readString();
        this.ddShortName2 = in.readString();
        this.ddName3 = in.readString();
        this.ddShortName3 = in.readString();
        this.ddHelpInputCode = in.readString();
        this.ddPostcode = in.readString();
        this.ddRemarkds = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild instances from a parcel; newArray gives an array of
     * null entries.
     */
    public static final Creator<AreaModel> CREATOR = new Creator<AreaModel>() {
        @Override
        public AreaModel createFromParcel(Parcel source) {
            return new AreaModel(source);
        }

        @Override
        public AreaModel[] newArray(int size) {
            return new AreaModel[size];
        }
    };
}
