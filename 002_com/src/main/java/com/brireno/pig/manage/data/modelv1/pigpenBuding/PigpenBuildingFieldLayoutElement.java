/*
 * Describes one element placed on a pigpen building field layout: its id, name, type, position as
 * a start/end location, biosafety status and herd count, and passes it between Android components
 * as a Parcelable. getX and getY read the start point of the location, and two getters substitute
 * defaults for null fields. writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.brireno.pig.manage.data.modelv1.pigpenBuding;

import android.os.Parcel;
import android.os.Parcelable;

public class PigpenBuildingFieldLayoutElement implements Parcelable {

    private String id;
    private String name;
    private String type;
    private PigpenLayoutLocation location;
    private String biosafetyStatus;
    private Integer pigherds;

    public String getId() {
        return id;
    }

    /**
     * Requires location and its start point to be set; if either is null this throws
     * NullPointerException. It can still return null when the start y is null.
     */
    public Integer getY() {
        return location.getStart().getY();
    }

    public Integer getX() {
        return location.getStart().getX();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PigpenLayoutLocation getLocation() {
        return location;
    }

    public void setLocation(PigpenLayoutLocation location) {
        this.location = location;
    }

    /**
     * Returns "00" when no status was set; writeToParcel writes the raw field, so a null status
     * stays null after a parcel round trip and only this getter applies the default.
     */
    public String getBiosafetyStatus() {
        return null != biosafetyStatus? biosafetyStatus : "00";
    }

    public void setBiosafetyStatus(String biosafetyStatus) {
        this.biosafetyStatus = biosafetyStatus;
    }

    /**
     * A null count reads as 0 here, though writeValue keeps the null in the parcel.
     */
    public Integer getPigherds() {
        return pigherds == null ? 0 : pigherds;
    }

    public void setPigherds(Integer pigherds) {
        this.pigherds = pigherds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.biosafetyStatus);
        dest.writeValue(this.pigherds);
    }

    public PigpenBuildingFieldLayoutElement() {
    }

    protected PigpenBuildingFieldLayoutElement(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.location = in.readParcelable(PigpenLayoutLocation.class.getClassLoader());
        this.biosafetyStatus = in.readString();
        this.pigherds = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PigpenBuildingFieldLayoutElement> CREATOR = new Parcelable.Creator<PigpenBuildingFieldLayoutElement>() {
        @Override
        public PigpenBuildingFieldLayoutElement createFromParcel(Parcel source) {
            return new PigpenBuildingFieldLayoutElement(source);
        }

        @Override
        public PigpenBuildingFieldLayoutElement[] newArray(int size) {
            return new PigpenBuildingFieldLayoutElement[size];
        }
    };
}
