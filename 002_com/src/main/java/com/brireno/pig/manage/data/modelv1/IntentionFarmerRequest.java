/*
 * Holds the fields of a prospective farmer as a request object: uid, name, phone, the address as
 * province, city, county and town codes plus a free-text address, then area, scale, road width,
 * two yes/no flags and remarks. Unlike IntentionFarmerDto, it carries only the codes and not the
 * display names. It has no status or blacklist field and is not a Parcelable.
 */
package com.brireno.pig.manage.data.modelv1;

public class IntentionFarmerRequest {
    private String uid;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String town;
    private String address;
    /**
     * The numbers are boxed as well, so an empty entry stays null instead of 0.
     */
    private Double area;
    private Integer scale;
    private Double roadWidth;
    /**
     * Boolean rather than boolean, so each flag has three states: true, false, and null for not
     * given. Unboxing a getter result into a boolean throws NullPointerException when it is null.
     */
    private Boolean water;
    private Boolean sanXiangDian;
    private String remarks;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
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

    public Boolean getWater() {
        return water;
    }

    public void setWater(Boolean water) {
        this.water = water;
    }

    public Boolean getSanXiangDian() {
        return sanXiangDian;
    }

    public void setSanXiangDian(Boolean sanXiangDian) {
        this.sanXiangDian = sanXiangDian;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
