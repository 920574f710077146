/*
 * Describes a prospective farmer: name and phone, an address given as province, city, county and
 * town codes, each with a display name, plus a free-text address, site figures (area, scale, road
 * width), two yes/no flags, remarks, a status number and a blacklist field. It passes between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle all twenty
 * fields in declaration order and must stay in step, because a Parcel has no field names. The
 * boxed numbers go through writeValue and readValue so that a null survives. The flags travel as
 * single bytes and status as an int.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentionFarmerDto implements Parcelable {
    private String uid;
    private String name;
    private String phone;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    private String town;
    private String townName;
    private String address;
    /**
     * area, scale and roadWidth are boxed, so a missing value stays null instead of 0; the parcel
     * code keeps that null by using writeValue.
     */
    private Double area;
    private Integer scale;
    private Double roadWidth;
    /**
     * These are primitive booleans, so they default to false and can never be null, unlike the
     * Boolean flags of IntentionFarmerRequest.
     */
    private boolean water;
    private boolean sanXiangDian;
    private String remarks;
    /**
     * Primitive int, so an unset status reads 0.
     */
    private int status;
    private String blacklistCoverOrg;

    public String getBlacklistCoverOrg() {
        return blacklistCoverOrg;
    }

    public void setBlacklistCoverOrg(String blacklistCoverOrg) {
        this.blacklistCoverOrg = blacklistCoverOrg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getArea() {
        return area;
    }

    public void setArea(Double area) {
        this.area = area;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Double getRoadWidth() {
        return roadWidth;
    }

    public void setRoadWidth(Double roadWidth) {
        this.roadWidth = roadWidth;
    }

    public boolean getWater() {
        return water;
    }

    public void setWater(boolean water) {
        this.water = water;
    }

    public boolean getSanXiangDian() {
        return sanXiangDian;
    }

    public void setSanXiangDian(boolean sanXiangDian) {
        this.sanXiangDian = sanXiangDian;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.provinceName);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.county);
        dest.writeString(this.countyName);
        dest.writeString(this.town);
        dest.writeString(this.townName);
        dest.writeString(this.address);
        // writeValue puts a type tag before each value, so a null Double or Integer is written as
        // null and readValue returns null for it.
        dest.writeValue(this.area);
        dest.writeValue(this.scale);
        dest.writeValue(this.roadWidth);
        // Each flag takes one byte, 1 for true and 0 for false; the constructor reads any nonzero
        // byte back as true.
        dest.writeByte(this.water ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sanXiangDian ? (byte) 1 : (byte) 0);
        dest.writeString(this.remarks);
        dest.writeInt(this.status);
        dest.writeString(this.blacklistCoverOrg);
    }

    public IntentionFarmerDto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. If one read is moved, every
     * later field receives another field's data.
     */
    protected IntentionFarmerDto(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.provinceName = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.county = in.readString();
        this.countyName = in.readString();
        this.town = in.readString();
        this.townName = in.readString();
        this.address = in.readString();
        // readValue returns Object, so each cast must match the type written at the same position;
        // a mismatch such as casting the scale slot to Double throws ClassCastException.
        this.area = (Double) in.readValue(Double.class.getClassLoader());
        this.scale = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roadWidth = (Double) in.readValue(Double.class.getClassLoader());
        this.water = in.readByte() != 0;
        this.sanXiangDian = in.readByte() != 0;
        this.remarks = in.readString();
        this.status = in.readInt();
        this.blacklistCoverOrg = in.readString();
    }

    /**
     * Android finds this static field by name to recreate instances and arrays from a Parcel.
     */
    public static final Creator<IntentionFarmerDto> CREATOR = new Creator<IntentionFarmerDto>() {
        @Override
        public IntentionFarmerDto createFromParcel(Parcel source) {
            return new IntentionFarmerDto(source);
        }

        @Override
        public IntentionFarmerDto[] newArray(int size) {
            return new IntentionFarmerDto[size];
        }
    };
}
