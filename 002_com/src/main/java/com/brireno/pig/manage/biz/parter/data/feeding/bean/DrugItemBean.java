/*
 * Holds one drug entry's chosen unit, the unit's display name, two typed strings and a
 * FirstOrSecond flag, and can travel through a Parcel. The Parcel form holds only selectedUnit,
 * selectedUnitName and inputString, written and read in that order. The other two fields come back
 * at their defaults, false and null, after unparceling.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrugItemBean implements Parcelable {

    private boolean FirstOrSecond;

    public String secondInputString;

    public String selectedUnit;

    public String selectedUnitName;

    public String inputString;

    public String getSecondInputString() {
        return secondInputString;
    }

    public void setSecondInputString(String secondInputString) {
        this.secondInputString = secondInputString;
    }

    public boolean isFirstOrSecond() {
        return FirstOrSecond;
    }

    public void setFirstOrSecond(boolean firstOrSecond) {
        FirstOrSecond = firstOrSecond;
    }

    public String getSelectedUnitName() {
        return selectedUnitName;
    }

    public void setSelectedUnitName(String selectedUnitName) {
        this.selectedUnitName = selectedUnitName;
    }

    public String getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(String selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    /**
     * A stored "0" reads back as an empty string, so a zero count shows as an empty field; null
     * and every other value pass through unchanged.
     */
    public String getInputString() {
        if ("0".equals(inputString)) {
            return "";
        }
        return inputString;
    }

    public void setInputString(String inputString) {
        this.inputString = inputString;
    }


    public DrugItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.selectedUnit);
        dest.writeString(this.selectedUnitName);
        dest.writeString(this.inputString);
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. A change to any one of
     * writeToParcel, this method or the Parcel constructor must be matched in the other two.
     */
    public void readFromParcel(Parcel source) {
        this.selectedUnit = source.readString();
        this.selectedUnitName = source.readString();
        this.inputString = source.readString();
    }

    protected DrugItemBean(Parcel in) {
        this.selectedUnit = in.readString();
        this.selectedUnitName = in.readString();
        this.inputString = in.readString();
    }

    /**
     * Rebuilds beans through the Parcel constructor.
     */
    public static final Parcelable.Creator<DrugItemBean> CREATOR = new Parcelable.Creator<DrugItemBean>() {
        @Override
        public DrugItemBean createFromParcel(Parcel source) {
            return new DrugItemBean(source);
        }

        @Override
        public DrugItemBean[] newArray(int size) {
            return new DrugItemBean[size];
        }
    };
}
