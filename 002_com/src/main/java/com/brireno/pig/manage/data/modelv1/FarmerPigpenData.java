/*
 * Describes one building of a farmer: its uid, the farmer id, building name, code, scale, sort
 * position and a data status string. It passes between Android components as a Parcelable.
 * writeToParcel writes the seven fields in declaration order, five strings and two ints, and the
 * Parcel constructor reads them back in that same order. scale and sort are primitive ints, so
 * they come through as 0 when never set.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

public class FarmerPigpenData implements Parcelable {
    private String uid;
    private String farmerId;
    private String buildingName;
    private String code;
    private int scale;
    private int sort;
    private String dataStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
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

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, so a new field has to be written here and read in the
     * constructor at the same position; writing scale after sort but reading it before would swap
     * the two numbers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.farmerId);
        dest.writeString(this.buildingName);
        dest.writeString(this.code);
        dest.writeInt(this.scale);
        dest.writeInt(this.sort);
        dest.writeString(this.dataStatus);
    }

    public FarmerPigpenData() {
    }

    protected FarmerPigpenData(Parcel in) {
        this.uid = in.readString();
        this.farmerId = in.readString();
        this.buildingName = in.readString();
        this.code = in.readString();
        this.scale = in.readInt();
        this.sort = in.readInt();
        this.dataStatus = in.readString();
    }

    /**
     * Android looks up this static field by name when it recreates the object from a Parcel.
     */
    public static final Creator<FarmerPigpenData> CREATOR = new Creator<FarmerPigpenData>() {
        @Override
        public FarmerPigpenData createFromParcel(Parcel source) {
            return new FarmerPigpenData(source);
        }

        @Override
        public FarmerPigpenData[] newArray(int size) {
            return new FarmerPigpenData[size];
        }
    };
}
