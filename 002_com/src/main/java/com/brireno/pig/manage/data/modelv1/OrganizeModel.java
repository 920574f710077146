/*
 * Describes an organisation by uid, name and _parent, stored as a DBData row and passed between
 * Android components as a Parcel. writeToParcel writes the superclass's data, then uid, name and
 * _parent. The protected constructor, reached through CREATOR, reads them back in that order.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

public class OrganizeModel extends DBData {
    private String uid;
    private String name;
    private String _parent;

    /**
     * Overrides the superclass's getUid, so code working on the base type reaches this uid.
     */
    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this._parent);
    }

    public OrganizeModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes; reordering either side swaps name and
     * _parent.
     */
    protected OrganizeModel(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.name = in.readString();
        this._parent = in.readString();
    }

    public static final Creator<OrganizeModel> CREATOR = new Creator<OrganizeModel>() {
        @Override
        public OrganizeModel createFromParcel(Parcel source) {
            return new OrganizeModel(source);
        }

        @Override
        public OrganizeModel[] newArray(int size) {
            return new OrganizeModel[size];
        }
    };
}
