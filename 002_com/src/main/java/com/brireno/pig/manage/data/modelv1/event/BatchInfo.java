/*
 * Holds a batch's code, id, head count, a nullable pre-death count and a parent key on top of
 * DBData, and carries them through Android Parcels. writeToParcel lets DBData write its part first
 * and then appends these five fields. The Parcel constructor reads them back in that order after
 * super(in). readFromParcel reads only the five subclass fields, so it expects a Parcel positioned
 * just past the DBData part.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

public class BatchInfo extends DBData {

    private String batchCode;
    private String batchId;
    /**
     * Primitive int sent with writeInt, so it is 0 when never set.
     */
    private int pigHerds;

    /**
     * Boxed so that null stays distinct from zero across parceling through writeValue/readValue.
     */
    private Integer beforeDeathQuantity;

    public Integer getBeforeDeathQuantity() {
        return beforeDeathQuantity;
    }

    public void setBeforeDeathQuantity(Integer beforeDeathQuantity) {
        this.beforeDeathQuantity = beforeDeathQuantity;
    }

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

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    @Override
    public String toString() {
        // Returns the raw code, so string conversion of an instance gives the code, or null when
        // batchCode is unset.
        return batchCode;
    }

    public int getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(int pigHerds) {
        this.pigHerds = pigHerds;
    }

    public BatchInfo() {
    }

    /**
     * Declared after the constructor, but it is still fourth in the parcel layout, after pigHerds
     * and before beforeDeathQuantity.
     */
    private String _parent;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.batchCode);
        dest.writeString(this.batchId);
        dest.writeInt(this.pigHerds);
        dest.writeString(this._parent);
        dest.writeValue(this.beforeDeathQuantity);
    }

    /**
     * Never calls into DBData, so it reads only the subclass fields. If the caller has not
     * consumed the DBData portion first, every field would be read from the wrong position.
     */
    public void readFromParcel(Parcel source) {
        this.batchCode = source.readString();
        this.batchId = source.readString();
        this.pigHerds = source.readInt();
        this._parent = source.readString();
        this.beforeDeathQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * super(in) must run first, because writeToParcel wrote the DBData part before this class's
     * fields.
     */
    protected BatchInfo(Parcel in) {
        super(in);
        this.batchCode = in.readString();
        this.batchId = in.readString();
        this.pigHerds = in.readInt();
        this._parent = in.readString();
        this.beforeDeathQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BatchInfo> CREATOR = new Parcelable.Creator<BatchInfo>() {
        @Override
        public BatchInfo createFromParcel(Parcel source) {
            return new BatchInfo(source);
        }

        @Override
        public BatchInfo[] newArray(int size) {
            return new BatchInfo[size];
        }
    };
}
