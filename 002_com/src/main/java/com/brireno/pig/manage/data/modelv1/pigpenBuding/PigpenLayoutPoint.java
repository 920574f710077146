/*
 * A single x, y coordinate on a pigpen layout, made Parcelable.
 */
package com.brireno.pig.manage.data.modelv1.pigpenBuding;

import android.os.Parcel;
import android.os.Parcelable;

public class PigpenLayoutPoint implements Parcelable {
    /**
     * Boxed Integers, so either coordinate may be null; writeValue and readValue keep a null
     * through the parcel, and x must stay before y on both the write and read side.
     */
    private Integer x;
    private Integer y;

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.x);
        dest.writeValue(this.y);
    }

    public PigpenLayoutPoint() {
    }

    /**
     * Casting readValue to Integer matches the boxed Integer that writeValue stored; reading with
     * readInt instead would not match the format written above.
     */
    protected PigpenLayoutPoint(Parcel in) {
        this.x = (Integer) in.readValue(Integer.class.getClassLoader());
        this.y = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PigpenLayoutPoint> CREATOR = new Parcelable.Creator<PigpenLayoutPoint>() {
        @Override
        public PigpenLayoutPoint createFromParcel(Parcel source) {
            return new PigpenLayoutPoint(source);
        }

        @Override
        public PigpenLayoutPoint[] newArray(int size) {
            return new PigpenLayoutPoint[size];
        }
    };
}
