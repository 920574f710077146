/*
 * Holds an area as a code and a display name, and passes it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read the two strings in the
 * same order, code then name.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadAreaData implements Parcelable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name, so the name is what shows wherever the object is turned into text; returns
     * null when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public AbroadAreaData() {
    }

    protected AbroadAreaData(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it hands each
     * Parcel to the protected constructor.
     */
    public static final Creator<AbroadAreaData> CREATOR = new Creator<AbroadAreaData>() {
        @Override
        public AbroadAreaData createFromParcel(Parcel source) {
            return new AbroadAreaData(source);
        }

        @Override
        public AbroadAreaData[] newArray(int size) {
            return new AbroadAreaData[size];
        }
    };
}
