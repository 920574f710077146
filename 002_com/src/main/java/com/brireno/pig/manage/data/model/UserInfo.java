/*
 * A DBData subclass that adds no fields. Its parcel methods only pass through to the parent, and
 * its own CREATOR makes unparceling return UserInfo instances.
 */
package com.brireno.pig.manage.data.model;

import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

public class UserInfo extends DBData {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the parent's state goes into the parcel, since this class has no state of its own.
        super.writeToParcel(dest, flags);
    }

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        super(in);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
