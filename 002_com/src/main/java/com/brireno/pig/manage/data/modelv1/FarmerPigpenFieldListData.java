/*
 * Describes one pen inside a building: its ids, name, size and head counts held as strings, its
 * status texts, and the prefix, start and count used when generating pens. It is Parcelable so it
 * can travel in Intents and be nested in FarmerPigpenListData. That class writes its pen list
 * element by element, so each pen goes through this class's writeToParcel. writeToParcel and the
 * Parcel constructor keep one fixed field order, and toString gives the pen name.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

public class FarmerPigpenFieldListData implements Parcelable {
    private String uid;
    private String buildingId; //农场栋主键
    private String fieldName; //圈名称
    /**
     * Length, width and the head counts are stored as text, so a caller must parse them before
     * doing arithmetic.
     */
    private String fieldLength; //长度
    private String fieldWidth; //宽度
    private String pigQuantity; //存栏头数
    private String cameraId; //摄像头id

    private String code;

    private String dataStatus;  //圈状态

    private String showDataStatus; //显示状态

    //编制圈
    private String prefix;
    /**
     * These are primitives, unlike the Integer fields in FarmerPigpenFieldData. An unset start or
     * count is therefore 0 and cannot be told apart from a real 0, and both travel as plain ints.
     */
    private int initNum; //开始
    private int count; //个数

    private String quantity;  //猪只



    /**
     * Returns only the pen name, so any string form of this object shows the name; when fieldName
     * is null this returns null.
     */
    @Override
    public String toString() {
        return fieldName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * 栏圈
     * @return
     */
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(String fieldLength) {
        this.fieldLength = fieldLength;
    }

    public String getFieldWidth() {
        return fieldWidth;
    }

    public void setFieldWidth(String fieldWidth) {
        this.fieldWidth = fieldWidth;
    }

    public String getPigQuantity() {
        return pigQuantity;
    }

    public void setPigQuantity(String pigQuantity) {
        this.pigQuantity = pigQuantity;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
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

    public String getShowDataStatus() {
        return showDataStatus;
    }

    public void setShowDataStatus(String showDataStatus) {
        this.showDataStatus = showDataStatus;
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

    public int getInitNum() {
        return initNum;
    }

    public void setInitNum(int initNum) {
        this.initNum = initNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen values are written in a fixed sequence. The Parcel constructor reads the same
        // sequence, so a change on one side must be made on the other.
        dest.writeString(this.uid);
        dest.writeString(this.buildingId);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldLength);
        dest.writeString(this.fieldWidth);
        dest.writeString(this.pigQuantity);
        dest.writeString(this.cameraId);
        dest.writeString(this.code);
        dest.writeString(this.dataStatus);
        dest.writeString(this.showDataStatus);
        dest.writeString(this.prefix);
        // Written as raw ints, so initNum and count must stay ints here and in readInt below; a
        // type change on one side misaligns everything after it.
        dest.writeInt(this.initNum);
        dest.writeInt(this.count);
        dest.writeString(this.quantity);
    }

    public FarmerPigpenFieldListData() {
    }

    /**
     * Mirrors writeToParcel one to one. Swapping two lines, such as fieldLength and fieldWidth,
     * would silently put each value into the other field.
     */
    protected FarmerPigpenFieldListData(Parcel in) {
        this.uid = in.readString();
        this.buildingId = in.readString();
        this.fieldName = in.readString();
        this.fieldLength = in.readString();
        this.fieldWidth = in.readString();
        this.pigQuantity = in.readString();
        this.cameraId = in.readString();
        this.code = in.readString();
        this.dataStatus = in.readString();
        this.showDataStatus = in.readString();
        this.prefix = in.readString();
        this.initNum = in.readInt();
        this.count = in.readInt();
        this.quantity = in.readString();
    }

    /**
     * Besides direct use by the framework, this is found through the class loader when
     * FarmerPigpenListData reads its pen list with readList.
     */
    public static final Parcelable.Creator<FarmerPigpenFieldListData> CREATOR = new Parcelable.Creator<FarmerPigpenFieldListData>() {
        @Override
        public FarmerPigpenFieldListData createFromParcel(Parcel source) {
            return new FarmerPigpenFieldListData(source);
        }

        @Override
        public FarmerPigpenFieldListData[] newArray(int size) {
            return new FarmerPigpenFieldListData[size];
        }
    };
}
