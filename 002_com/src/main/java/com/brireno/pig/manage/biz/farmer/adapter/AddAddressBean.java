/*
 * Holds the state of one address card: a province, city, county and town choice with their list
 * positions, coordinates kept as strings, the address the user typed, and an edit-mode flag.
 * getSelectedAddress builds the region text that the adapter shows, and the adapter's watcher
 * writes typed text into locationAddress.
 */
package com.brireno.pig.manage.biz.farmer.adapter;

import com.brireno.pig.manage.data.modelv1.AreaModel;

public class AddAddressBean {

    private AreaModel mProvData;
    private AreaModel mCityData;
    private AreaModel mCountyData;
    private AreaModel mTownData;

    /**
     * Every position starts at -1 and stays there until a setter stores a real index.
     */
    private int mProvPos = -1;
    private int mCityPos = -1;
    private int mCountyPos = -1;
    private int mTownPos = -1;

    /**
     * Coordinates are kept as text; the adapter shows them as given and shows an empty field when
     * they are null or empty.
     */
    private String lat;
    private String lng;
    private String selectedAddress;
    /**
     * Set from the row's address field on every edit by the adapter's text watcher.
     */
    private String locationAddress;
    private boolean isEditMode = false;

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    public int getmProvPos() {
        return mProvPos;
    }

    public void setmProvPos(int mProvPos) {
        this.mProvPos = mProvPos;
    }

    public int getmCityPos() {
        return mCityPos;
    }

    public void setmCityPos(int mCityPos) {
        this.mCityPos = mCityPos;
    }

    public int getmCountyPos() {
        return mCountyPos;
    }

    public void setmCountyPos(int mCountyPos) {
        this.mCountyPos = mCountyPos;
    }

    public int getmTownPos() {
        return mTownPos;
    }

    public void setmTownPos(int mTownPos) {
        this.mTownPos = mTownPos;
    }

    public AreaModel getmProvData() {
        return mProvData;
    }

    public void setmProvData(AreaModel mProvData) {
        this.mProvData = mProvData;
    }

    public AreaModel getmCityData() {
        return mCityData;
    }

    public void setmCityData(AreaModel mCityData) {
        this.mCityData = mCityData;
    }

    public AreaModel getmCountyData() {
        return mCountyData;
    }

    public void setmCountyData(AreaModel mCountyData) {
        this.mCountyData = mCountyData;
    }

    public AreaModel getmTownData() {
        return mTownData;
    }

    public void setmTownData(AreaModel mTownData) {
        this.mTownData = mTownData;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Joins the four area names with single spaces, but only when all four levels are set. For
     * example, with province, city and county chosen but no town, the result is an empty string,
     * and the adapter then shows a blank region field.
     */
    public String getSelectedAddress() {

        if (mProvData != null && mCityData != null && mCountyData != null && mTownData != null) {
            return mProvData.getDdName() + " " +
                    mCityData.getDdName() + " " +
                    mCountyData.getDdName() + " " +
                    mTownData.getDdName();
        }else {
            return "";
        }
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }
}
