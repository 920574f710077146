/*
 * A Parcelable holder for four strings describing a pig herd's place: herds, building name, field
 * name and the field's biosafety status. writeToParcel and the Parcel constructor move them in one
 * shared order, and CREATOR links that constructor to Android's unparceling.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bat-ching pig Pen herd
 **/
public class BatchPigpenHerd implements Parcelable {

    private String pigHerds;
    private String buildName;
    private String fieldName;
    private String fieldBiosafetyStatus;

    public String getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(String pigHerds) {
        this.pigHerds = pigHerds;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldBiosafetyStatus() {
        return fieldBiosafetyStatus;
    }

    public void setFieldBiosafetyStatus(String fieldBiosafetyStatus) {
        this.fieldBiosafetyStatus = fieldBiosafetyStatus;
    }

    /**
     * A static accessor that returns the same instance as the public CREATOR field.
     */
    public static Creator<BatchPigpenHerd> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order pigHerds, buildName, fieldName, fieldBiosafetyStatus must match the constructor,
     * because Parcel reads are positional. Null strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pigHerds);
        dest.writeString(this.buildName);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldBiosafetyStatus);
    }

    public BatchPigpenHerd() {
    }

    protected BatchPigpenHerd(Parcel in) {
        this.pigHerds = in.readString();
        this.buildName = in.readString();
        this.fieldName = in.readString();
        this.fieldBiosafetyStatus = in.readString();
    }

    public static final Parcelable.Creator<BatchPigpenHerd> CREATOR = new Parcelable.Creator<BatchPigpenHerd>() {
        @Override
        public BatchPigpenHerd createFromParcel(Parcel source) {
            return new BatchPigpenHerd(source);
        }

        @Override
        public BatchPigpenHerd[] newArray(int size) {
            return new BatchPigpenHerd[size];
        }
    };
}
