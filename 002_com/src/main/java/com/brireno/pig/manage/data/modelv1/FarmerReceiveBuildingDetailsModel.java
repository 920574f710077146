/*
 * Carries one target of a pig receipt: a building and a pen, each by id and name, and the number
 * of pigs received there. It is Parcelable. writeToParcel and the Parcel constructor use the same
 * five-field order, and CREATOR wraps the constructor.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接收猪信息填报-->栋信息
 */
public class FarmerReceiveBuildingDetailsModel implements Parcelable {
    private String buildingId;
    private String buildingFieldId;  //圈id

    private String buildingName; //栋名称
    private String buildingFieldName; //圈名称

    /**
     * Boxed so an unentered count stays null; writeValue and readValue keep that null across a
     * Parcel.
     */
    private Integer quantity; //接收猪头数

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingFieldId() {
        return buildingFieldId;
    }

    public void setBuildingFieldId(String buildingFieldId) {
        this.buildingFieldId = buildingFieldId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingFieldName() {
        return buildingFieldName;
    }

    public void setBuildingFieldName(String buildingFieldName) {
        this.buildingFieldName = buildingFieldName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, which reads the four strings and then
        // quantity.
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingFieldId);
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingFieldName);
        dest.writeValue(this.quantity);
    }

    public FarmerReceiveBuildingDetailsModel() {
    }

    protected FarmerReceiveBuildingDetailsModel(Parcel in) {
        this.buildingId = in.readString();
        this.buildingFieldId = in.readString();
        this.buildingName = in.readString();
        this.buildingFieldName = in.readString();
        // Read last because quantity is written last. readValue returns the Integer or null that
        // writeValue stored.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets the framework rebuild instances from a Parcel; newArray serves reads of typed arrays.
     */
    public static final Creator<FarmerReceiveBuildingDetailsModel> CREATOR = new Creator<FarmerReceiveBuildingDetailsModel>() {
        @Override
        public FarmerReceiveBuildingDetailsModel createFromParcel(Parcel source) {
            return new FarmerReceiveBuildingDetailsModel(source);
        }

        @Override
        public FarmerReceiveBuildingDetailsModel[] newArray(int size) {
            return new FarmerReceiveBuildingDetailsModel[size];
        }
    };
}
