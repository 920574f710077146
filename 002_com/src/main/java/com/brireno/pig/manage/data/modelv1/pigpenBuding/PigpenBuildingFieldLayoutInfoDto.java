/*
 * Groups the layout elements of one building with its id and canvas size, and sends them through a
 * Parcel. The element list is written with writeList, which stores each element with its class,
 * and read back with readList using the element class loader, so each
 * PigpenBuildingFieldLayoutElement is rebuilt through its own CREATOR.
 */
package com.brireno.pig.manage.data.modelv1.pigpenBuding;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PigpenBuildingFieldLayoutInfoDto implements Parcelable {
    private String buildingId;
    private Integer canvasSize;
    private List<PigpenBuildingFieldLayoutElement> pigpenBuildingFieldLayoutElements;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public Integer getCanvasSize() {
        return canvasSize;
    }

    public void setCanvasSize(Integer canvasSize) {
        this.canvasSize = canvasSize;
    }

    public List<PigpenBuildingFieldLayoutElement> getPigpenBuildingFieldLayoutElements() {
        return pigpenBuildingFieldLayoutElements;
    }

    public void setPigpenBuildingFieldLayoutElements(List<PigpenBuildingFieldLayoutElement> pigpenBuildingFieldLayoutElements) {
        this.pigpenBuildingFieldLayoutElements = pigpenBuildingFieldLayoutElements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildingId);
        dest.writeValue(this.canvasSize);
        // Written last, after buildingId and canvasSize, matching the read order in the Parcel
        // constructor.
        dest.writeList(this.pigpenBuildingFieldLayoutElements);
    }

    public PigpenBuildingFieldLayoutInfoDto() {
    }

    protected PigpenBuildingFieldLayoutInfoDto(Parcel in) {
        this.buildingId = in.readString();
        this.canvasSize = (Integer) in.readValue(Integer.class.getClassLoader());
        // The field gets a new ArrayList before readList adds into it, because readList fills an
        // existing list rather than returning one; so an unparceled object always holds a non-null
        // list.
        this.pigpenBuildingFieldLayoutElements = new ArrayList<PigpenBuildingFieldLayoutElement>();
        in.readList(this.pigpenBuildingFieldLayoutElements, PigpenBuildingFieldLayoutElement.class.getClassLoader());
    }

    public static final Parcelable.Creator<PigpenBuildingFieldLayoutInfoDto> CREATOR = new Parcelable.Creator<PigpenBuildingFieldLayoutInfoDto>() {
        @Override
        public PigpenBuildingFieldLayoutInfoDto createFromParcel(Parcel source) {
            return new PigpenBuildingFieldLayoutInfoDto(source);
        }

        @Override
        public PigpenBuildingFieldLayoutInfoDto[] newArray(int size) {
            return new PigpenBuildingFieldLayoutInfoDto[size];
        }
    };
}
