/*
 * Carries the input for generating a run of pens in one building: a name prefix, a starting number
 * and how many to make, plus a pen's id, code and status. It is Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in the same order, and CREATOR wraps that constructor for the
 * framework.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 猪群--生成圈
 */
public class FarmerPigpenFieldData implements Parcelable {
    private String buildingId;
    private String prefix;
    /**
     * Boxed, so an unset start number stays null rather than 0; writeValue and readValue carry the
     * null through a Parcel.
     */
    private Integer initNum;
    /**
     * Nullable in the same way as initNum, and handled the same way when parcelled.
     */
    private Integer count;

    private String uid;
    private String code;
    private String dataStatus;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * 前缀
     * @return
     */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * 起始
     * @return
     */
    public Integer getInitNum() {
        return initNum;
    }

    public void setInitNum(Integer initNum) {
        this.initNum = initNum;
    }

    /**
     * 个数
     * @return
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, since a Parcel is read
        // back positionally.
        dest.writeString(this.buildingId);
        dest.writeString(this.prefix);
        dest.writeValue(this.initNum);
        dest.writeValue(this.count);
        dest.writeString(this.uid);
        dest.writeString(this.code);
        dest.writeString(this.dataStatus);
    }

    public FarmerPigpenFieldData() {
    }

    protected FarmerPigpenFieldData(Parcel in) {
        this.buildingId = in.readString();
        this.prefix = in.readString();
        // readValue returns whatever writeValue stored, here an Integer or null, so this cast
        // matches the write side; the same holds for count below.
        this.initNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.uid = in.readString();
        this.code = in.readString();
        this.dataStatus = in.readString();
    }

    public static final Creator<FarmerPigpenFieldData> CREATOR = new Creator<FarmerPigpenFieldData>() {
        @Override
        public FarmerPigpenFieldData createFromParcel(Parcel source) {
            return new FarmerPigpenFieldData(source);
        }

        @Override
        public FarmerPigpenFieldData[] newArray(int size) {
            return new FarmerPigpenFieldData[size];
        }
    };

}
