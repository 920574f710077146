/*
 * Extends DBData with userId and partnerId and appends both to the parcel after the parent's data.
 */
package com.brireno.pig.manage.data.model;

import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

public class PigBasicData extends DBData {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel writes first and super(in) reads first, so the two added strings
        // come after the parent's data; both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.partnerId);
    }

    public PigBasicData() {
    }

    protected PigBasicData(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.partnerId = in.readString();
    }

    /**
     * This CREATOR builds through the protected constructor, so an unparceled object is a
     * PigBasicData.
     */
    public static final Creator<PigBasicData> CREATOR = new Creator<PigBasicData>() {
        @Override
        public PigBasicData createFromParcel(Parcel source) {
            return new PigBasicData(source);
        }

        @Override
        public PigBasicData[] newArray(int size) {
            return new PigBasicData[size];
        }
    };
}
