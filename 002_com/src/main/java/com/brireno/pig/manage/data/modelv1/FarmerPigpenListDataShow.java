/*
 * Holds one selected pen for display: building and pen ids and names, a code, a head count and a
 * joined name, all as strings. It is Parcelable and writes the eight strings in one order. The
 * Parcel constructor, which CREATOR calls, reads them back in that same order. No code here builds
 * allName from the other fields; it holds whatever a caller sets.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 猪群 显示選择的圈
 */
public class FarmerPigpenListDataShow implements Parcelable {
    private String pigpenId;
    private String buildingName;  //栋名称
    private String buildingId;  //栋id
    private String code;  //摄像头编码

    private String fieldName; //圈名称
    private String fieldId; //圈id

    /**
     * The head count is kept as text, so a caller must parse it before doing arithmetic.
     */
    private String quantity;  //猪只

    private String allName; //拼接名称


    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAllName() {
        return allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings are written in a fixed order. The Parcel constructor must read them in the
        // same sequence, since a Parcel keeps no field names.
        dest.writeString(this.pigpenId);
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingId);
        dest.writeString(this.code);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldId);
        dest.writeString(this.quantity);
        dest.writeString(this.allName);
    }

    public FarmerPigpenListDataShow() {
    }

    /**
     * Mirrors writeToParcel one to one. Swapping fieldName and fieldId here, for example, would
     * put the id into the name and the name into the id.
     */
    protected FarmerPigpenListDataShow(Parcel in) {
        this.pigpenId = in.readString();
        this.buildingName = in.readString();
        this.buildingId = in.readString();
        this.code = in.readString();
        this.fieldName = in.readString();
        this.fieldId = in.readString();
        this.quantity = in.readString();
        this.allName = in.readString();
    }

    /**
     * Lets the framework rebuild instances from a Parcel or an Intent extra; newArray serves reads
     * of typed arrays.
     */
    public static final Parcelable.Creator<FarmerPigpenListDataShow> CREATOR = new Parcelable.Creator<FarmerPigpenListDataShow>() {
        @Override
        public FarmerPigpenListDataShow createFromParcel(Parcel source) {
            return new FarmerPigpenListDataShow(source);
        }

        @Override
        public FarmerPigpenListDataShow[] newArray(int size) {
            return new FarmerPigpenListDataShow[size];
        }
    };
}
