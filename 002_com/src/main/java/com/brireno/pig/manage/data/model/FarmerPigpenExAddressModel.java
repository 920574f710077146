/*
 * Holds a street address with its coordinates, a region hierarchy of province, city, county and
 * town as code and name pairs, and the creator and creation time. It implements Android's
 * Parcelable so it can be passed between components. writeToParcel writes the twelve strings and
 * then the time. The Parcel constructor reads them back in the same order, and CREATOR is the hook
 * the platform calls to rebuild an instance. A field added to one of the two methods must go into
 * the other at the same position, or every later field reads back shifted.
 */
package com.brireno.pig.manage.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FarmerPigpenExAddressModel implements Parcelable {
    private String address;
    /**
     * Latitude and longitude are kept as strings, so no number parsing or range check happens in
     * this class.
     */
    private String latitude;
    private String longitude;
    /**
     * Each region level has a code and a display name, set separately; nothing here keeps a code
     * and its name in step.
     */
    private String addressProvCode;
    private String addressProvName;
    private String addressCityCode;
    private String addressCityName;
    private String addressCountyCode;
    private String addressCountyName;
    private String addressTownCode;
    private String addressTownName;
    private String createMan;
    /**
     * This is the only non-string field, so it needs its own encoding in the parcel below.
     */
    private Date createTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddressProvCode() {
        return addressProvCode;
    }

    public void setAddressProvCode(String addressProvCode) {
        this.addressProvCode = addressProvCode;
    }

    public String getAddressProvName() {
        return addressProvName;
    }

    public void setAddressProvName(String addressProvName) {
        this.addressProvName = addressProvName;
    }

    public String getAddressCityCode() {
        return addressCityCode;
    }

    public void setAddressCityCode(String addressCityCode) {
        this.addressCityCode = addressCityCode;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public void setAddressCityName(String addressCityName) {
        this.addressCityName = addressCityName;
    }

    public String getAddressCountyCode() {
        return addressCountyCode;
    }

    public void setAddressCountyCode(String addressCountyCode) {
        this.addressCountyCode = addressCountyCode;
    }

    public String getAddressCountyName() {
        return addressCountyName;
    }

    public void setAddressCountyName(String addressCountyName) {
        this.addressCountyName = addressCountyName;
    }

    public String getAddressTownCode() {
        return addressTownCode;
    }

    public void setAddressTownCode(String addressTownCode) {
        this.addressTownCode = addressTownCode;
    }

    public String getAddressTownName() {
        return addressTownName;
    }

    public void setAddressTownName(String addressTownName) {
        this.addressTownName = addressTownName;
    }

    public String getCreateMan() {
        return createMan;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.addressProvCode);
        dest.writeString(this.addressProvName);
        dest.writeString(this.addressCityCode);
        dest.writeString(this.addressCityName);
        dest.writeString(this.addressCountyCode);
        dest.writeString(this.addressCountyName);
        dest.writeString(this.addressTownCode);
        dest.writeString(this.addressTownName);
        dest.writeString(this.createMan);
        // writeLong cannot carry null, so the Date goes out as milliseconds since the epoch, with
        // -1 standing for null; a null createTime writes -1.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
    }

    /**
     * Leaves every field null, for code that fills the model through setters.
     */
    public FarmerPigpenExAddressModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: twelve strings, then one long.
     */
    protected FarmerPigpenExAddressModel(Parcel in) {
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.addressProvCode = in.readString();
        this.addressProvName = in.readString();
        this.addressCityCode = in.readString();
        this.addressCityName = in.readString();
        this.addressCountyCode = in.readString();
        this.addressCountyName = in.readString();
        this.addressTownCode = in.readString();
        this.addressTownName = in.readString();
        this.createMan = in.readString();
        long tmpCreateTime = in.readLong();
        // -1 maps back to null; any other value, for example 1000, becomes a Date 1000 ms after
        // the epoch.
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
    }

    /**
     * The platform finds this static field by the name CREATOR when unparceling; newArray only
     * allocates the array, and every slot starts as null.
     */
    public static final Creator<FarmerPigpenExAddressModel> CREATOR = new Creator<FarmerPigpenExAddressModel>() {
        @Override
        public FarmerPigpenExAddressModel createFromParcel(Parcel source) {
            return new FarmerPigpenExAddressModel(source);
        }

        @Override
        public FarmerPigpenExAddressModel[] newArray(int size) {
            return new FarmerPigpenExAddressModel[size];
        }
    };
}
