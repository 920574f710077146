/*
 * Holds a batch code, a batch id and a dead rate as a Parcelable value object; the three fields
 * are written and read back in the same order.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

import android.os.Parcel;
import android.os.Parcelable;

public class DeatchAlertInfo implements Parcelable {
    private String batchCode;
    private String batchId;
    /**
     * Stored as a raw double; nothing here limits its range or scale, and it is 0.0 when never
     * set.
     */
    private double deadRate;

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public double getDeadRate() {
        return deadRate;
    }

    public void setDeadRate(double deadRate) {
        this.deadRate = deadRate;
    }

    public static final Creator<DeatchAlertInfo> CREATOR = new Creator<DeatchAlertInfo>() {
        @Override
        public DeatchAlertInfo createFromParcel(Parcel in) {
            return new DeatchAlertInfo(in);
        }

        @Override
        public DeatchAlertInfo[] newArray(int size) {
            return new DeatchAlertInfo[size];
        }
    };

    /**
     * Writes two strings, then the double; the Parcel constructor reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchCode);
        dest.writeString(batchId);
        dest.writeDouble(deadRate);
    }

    public DeatchAlertInfo() {
    }

    /**
     * Used by CREATOR; reading in any other order would shift the strings into the wrong fields.
     */
    protected DeatchAlertInfo(Parcel in) {
        this.batchCode = in.readString();
        this.batchId = in.readString();
        this.deadRate = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
