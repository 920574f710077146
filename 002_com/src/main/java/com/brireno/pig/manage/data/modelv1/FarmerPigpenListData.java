/*
 * Describes one building on a farm, with its name, scale, sort order and status, and holds the
 * pens inside it as FarmerPigpenFieldListData items. As a Parcelable it writes its scalar fields
 * and the pen list in one fixed order. Its Parcel constructor, which CREATOR wraps, reads them
 * back in the same order. toString yields the building name.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FarmerPigpenListData implements Parcelable {
    private String uid;
    private String pigpenId;
    private String buildingName;  //名称
    private String code;  //摄像头编码
    private int scale; //规模
    private int sort;
    private String dataStatus; //猪圈状态
    private String farmerId; //猪厂id

    /**
     * The building's pens. The list is written with writeList, so each item goes through
     * writeValue and must be a type a Parcel can write, as FarmerPigpenFieldListData is.
     */
    private List<FarmerPigpenFieldListData> list;

    private String showDataStatus; //显示状态

    /**
     * Returns only buildingName; it is null when the name is unset.
     */
    @Override
    public String toString() {
        return buildingName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public List<FarmerPigpenFieldListData> getList() {
        return list;
    }

    public void setList(List<FarmerPigpenFieldListData> list) {
        this.list = list;
    }

    public String getShowDataStatus() {
        return showDataStatus;
    }

    public void setShowDataStatus(String showDataStatus) {
        this.showDataStatus = showDataStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format and must match the Parcel constructor line for line.
        dest.writeString(this.uid);
        dest.writeString(this.pigpenId);
        dest.writeString(this.buildingName);
        dest.writeString(this.code);
        dest.writeInt(this.scale);
        dest.writeInt(this.sort);
        dest.writeString(this.dataStatus);
        dest.writeString(this.farmerId);
        // writeList stores a count followed by each element with a type tag; a null list is
        // written as a count of -1.
        dest.writeList(this.list);
        dest.writeString(this.showDataStatus);
    }

    public FarmerPigpenListData() {
    }

    protected FarmerPigpenListData(Parcel in) {
        this.uid = in.readString();
        this.pigpenId = in.readString();
        this.buildingName = in.readString();
        this.code = in.readString();
        this.scale = in.readInt();
        this.sort = in.readInt();
        this.dataStatus = in.readString();
        this.farmerId = in.readString();
        // The list is created before reading and readList only appends to it, so after
        // unparcelling the field is never null. The class loader lets readList find
        // FarmerPigpenFieldListData.
        this.list = new ArrayList<FarmerPigpenFieldListData>();
        in.readList(this.list, FarmerPigpenFieldListData.class.getClassLoader());
        // Read last because writeToParcel writes showDataStatus after the list.
        this.showDataStatus = in.readString();
    }

    public static final Creator<FarmerPigpenListData> CREATOR = new Creator<FarmerPigpenListData>() {
        @Override
        public FarmerPigpenListData createFromParcel(Parcel source) {
            return new FarmerPigpenListData(source);
        }

        @Override
        public FarmerPigpenListData[] newArray(int size) {
            return new FarmerPigpenListData[size];
        }
    };
}
