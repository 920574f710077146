package com.torradex.app.basic.androidboot.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the models kept in the local database (Cupboard): the row id {@code _id}, and parcelling of it.
 * Subclasses declare their own {@code uid} / {@code _parent} columns where they have them.
 */
public abstract class DBData implements Parcelable {

    public Long _id;

    public DBData() {
    }

    protected DBData(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /** Server id of the row; models that have one override this. */
    public String getUid() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this._id);
    }
}
