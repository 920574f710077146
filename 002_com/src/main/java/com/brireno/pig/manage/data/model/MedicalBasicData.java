/*
 * Extends DBData with userId and partnerId, and carries both through the parcel after the parent's
 * own data.
 */
package com.brireno.pig.manage.data.model;

import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

public class MedicalBasicData extends DBData {
    private String userId;
    private String partnerId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first and super(in) reads it first, so userId and partnerId
        // always follow it; the write and read sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.partnerId);
    }

    public MedicalBasicData() {
    }

    protected MedicalBasicData(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.partnerId = in.readString();
    }

    /**
     * Unparceling goes through this CREATOR and the protected constructor, so the result is a
     * MedicalBasicData and not the parent type.
     */
    public static final Creator<MedicalBasicData> CREATOR = new Creator<MedicalBasicData>() {
        @Override
        public MedicalBasicData createFromParcel(Parcel source) {
            return new MedicalBasicData(source);
        }

        @Override
        public MedicalBasicData[] newArray(int size) {
            return new MedicalBasicData[size];
        }
    };
}
