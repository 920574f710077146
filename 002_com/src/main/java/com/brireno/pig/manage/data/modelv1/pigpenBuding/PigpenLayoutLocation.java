/*
 * A span between a start point and an end point on a pigpen layout, made Parcelable by writing
 * both points in order and reading them back with the PigpenLayoutPoint class loader.
 */
package com.brireno.pig.manage.data.modelv1.pigpenBuding;

import android.os.Parcel;
import android.os.Parcelable;

public class PigpenLayoutLocation implements Parcelable {
    private PigpenLayoutPoint start;
    private PigpenLayoutPoint end;

    public PigpenLayoutPoint getStart() {
        return start;
    }

    public void setStart(PigpenLayoutPoint start) {
        this.start = start;
    }

    public PigpenLayoutPoint getEnd() {
        return end;
    }

    public void setEnd(PigpenLayoutPoint end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null point and readParcelable then returns null, so either
        // point may be unset; start must be written before end to match the constructor.
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
    }

    public PigpenLayoutLocation() {
    }

    protected PigpenLayoutLocation(Parcel in) {
        this.start = in.readParcelable(PigpenLayoutPoint.class.getClassLoader());
        this.end = in.readParcelable(PigpenLayoutPoint.class.getClassLoader());
    }

    public static final Parcelable.Creator<PigpenLayoutLocation> CREATOR = new Parcelable.Creator<PigpenLayoutLocation>() {
        @Override
        public PigpenLayoutLocation createFromParcel(Parcel source) {
            return new PigpenLayoutLocation(source);
        }

        @Override
        public PigpenLayoutLocation[] newArray(int size) {
            return new PigpenLayoutLocation[size];
        }
    };
}
