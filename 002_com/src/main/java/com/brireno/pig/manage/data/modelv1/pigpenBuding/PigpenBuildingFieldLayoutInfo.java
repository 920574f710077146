/*
 * Holds the layout of one building field, its id, name, canvas size and location, and makes it
 * Parcelable. The nested location is written with writeParcelable and read back with the
 * PigpenLayoutLocation class loader, so the points inside it are rebuilt too.
 */
package com.brireno.pig.manage.data.modelv1.pigpenBuding;

import android.os.Parcel;
import android.os.Parcelable;

public class PigpenBuildingFieldLayoutInfo implements Parcelable {

    private String id;
    private String name;
    private Integer canvasSize;
    private PigpenLayoutLocation location;

    public Integer getCanvasSize() {
        return canvasSize;
    }

    public void setCanvasSize(Integer canvasSize) {
        this.canvasSize = canvasSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PigpenLayoutLocation getLocation() {
        return location;
    }

    public void setLocation(PigpenLayoutLocation location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeValue is used for the boxed canvasSize so a null value survives, where writeInt
        // would throw on unboxing.
        dest.writeValue(this.canvasSize);
        dest.writeParcelable(this.location, flags);
    }

    public PigpenBuildingFieldLayoutInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, id, name, canvasSize, location; changing
     * one side without the other misreads every later field.
     */
    protected PigpenBuildingFieldLayoutInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.canvasSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.location = in.readParcelable(PigpenLayoutLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<PigpenBuildingFieldLayoutInfo> CREATOR = new Parcelable.Creator<PigpenBuildingFieldLayoutInfo>() {
        @Override
        public PigpenBuildingFieldLayoutInfo createFromParcel(Parcel source) {
            return new PigpenBuildingFieldLayoutInfo(source);
        }

        @Override
        public PigpenBuildingFieldLayoutInfo[] newArray(int size) {
            return new PigpenBuildingFieldLayoutInfo[size];
        }
    };
}
