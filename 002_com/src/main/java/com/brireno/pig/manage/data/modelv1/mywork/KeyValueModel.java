/*
 * Makes a string key/value pair that can travel in an Android Parcel. writeToParcel writes the
 * key, then the value. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueModel implements Parcelable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public KeyValueModel() {
    }

    protected KeyValueModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR field. It rebuilds an instance from a Parcel and
     * makes typed arrays of the requested size.
     */
    public static final Creator<KeyValueModel> CREATOR = new Creator<KeyValueModel>() {
        @Override
        public KeyValueModel createFromParcel(Parcel source) {
            return new KeyValueModel(source);
        }

        @Override
        public KeyValueModel[] newArray(int size) {
            return new KeyValueModel[size];
        }
    };
}
