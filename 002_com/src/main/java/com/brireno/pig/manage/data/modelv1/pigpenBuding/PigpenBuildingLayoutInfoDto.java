/*
 * Groups the building field layouts of one pigpen with its id and a canvas size, and makes the
 * group Parcelable. The list holds PigpenBuildingFieldLayoutInfo objects; each is written through
 * writeList and rebuilt on read with that class's loader, after pigpenId and canvasSize in the
 * same order on both sides.
 */
package com.brireno.pig.manage.data.modelv1.pigpenBuding;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PigpenBuildingLayoutInfoDto implements Parcelable {

    private String pigpenId;
    /**
     * Boxed, so null when unset; writeValue and readValue carry the null through a parcel.
     */
    private Integer canvasSize;
    private List<PigpenBuildingFieldLayoutInfo> pigpenBuildingFieldLayoutInfoDtos;

    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public Integer getCanvasSize() {
        return canvasSize;
    }

    public void setCanvasSize(Integer canvasSize) {
        this.canvasSize = canvasSize;
    }

    public List<PigpenBuildingFieldLayoutInfo> getPigpenBuildingFieldLayoutInfoDtos() {
        return pigpenBuildingFieldLayoutInfoDtos;
    }

    public void setPigpenBuildingFieldLayoutInfoDtos(List<PigpenBuildingFieldLayoutInfo> pigpenBuildingFieldLayoutInfoDtos) {
        this.pigpenBuildingFieldLayoutInfoDtos = pigpenBuildingFieldLayoutInfoDtos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pigpenId);
        dest.writeValue(this.canvasSize);
        dest.writeList(this.pigpenBuildingFieldLayoutInfoDtos);
    }

    public PigpenBuildingLayoutInfoDto() {
    }

    protected PigpenBuildingLayoutInfoDto(Parcel in) {
        this.pigpenId = in.readString();
        this.canvasSize = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh ArrayList is created first because readList appends into the list it is given,
        // so the field is non-null after unparceling even when no entries were sent.
        this.pigpenBuildingFieldLayoutInfoDtos = new ArrayList<PigpenBuildingFieldLayoutInfo>();
        in.readList(this.pigpenBuildingFieldLayoutInfoDtos, PigpenBuildingFieldLayoutInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PigpenBuildingLayoutInfoDto> CREATOR = new Parcelable.Creator<PigpenBuildingLayoutInfoDto>() {
        @Override
        public PigpenBuildingLayoutInfoDto createFromParcel(Parcel source) {
            return new PigpenBuildingLayoutInfoDto(source);
        }

        @Override
        public PigpenBuildingLayoutInfoDto[] newArray(int size) {
            return new PigpenBuildingLayoutInfoDto[size];
        }
    };
}
