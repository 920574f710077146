/*
 * Holds a feed entry: its feed id and name, a big and a small unit (id and name each), quantities
 * and stock quantities in each unit as BigDecimal, a unitfactor, a _parent string and a feeded
 * flag. It is kept through DBData and parceled. writeToParcel writes DBData's part and then 13
 * values. The CREATOR's protected constructor reads them back in the same order, and
 * readFromParcel reads the same 13 values without DBData's part. No method here converts between
 * units or quantities; each value is only stored and returned.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;

public class FeedInfo extends DBData {

    private String bigUnitID;
    private String smallUnitID;
    private String bigUnitName;
    private String smallUnitName;
    /**
     * BigDecimal holds exact decimals, and null means not set. These four quantities and
     * unitfactor cross the Parcel through writeSerializable, which preserves null and scale.
     */
    private BigDecimal bigQuantity;
    private BigDecimal smallQuantity;
    private BigDecimal stockBigQuantity;
    private BigDecimal stockSmallQuantity;
    private String feedId;
    private String feedName;
    /**
     * A plain string that is parceled between feedName and unitfactor; this class never reads it
     * itself.
     */
    private String _parent;
    private BigDecimal unitfactor;


    /**
     * Primitive, so it starts false and is parceled as one byte, read back as true for any
     * non-zero value.
     */
    private boolean feeded;

    public BigDecimal getStockBigQuantity() {
        return stockBigQuantity;
    }

    public void setStockBigQuantity(BigDecimal stockBigQuantity) {
        this.stockBigQuantity = stockBigQuantity;
    }

    public BigDecimal getStockSmallQuantity() {
        return stockSmallQuantity;
    }

    public void setStockSmallQuantity(BigDecimal stockSmallQuantity) {
        this.stockSmallQuantity = stockSmallQuantity;
    }

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    public String getBigUnitID() {
        return bigUnitID;
    }

    public void setBigUnitID(String bigUnitID) {
        this.bigUnitID = bigUnitID;
    }

    public String getSmallUnitID() {
        return smallUnitID;
    }

    public void setSmallUnitID(String smallUnitID) {
        this.smallUnitID = smallUnitID;
    }

    public BigDecimal getBigQuantity() {
        return bigQuantity;
    }

    public void setBigQuantity(BigDecimal bigQuantity) {
        this.bigQuantity = bigQuantity;
    }

    public BigDecimal getSmallQuantity() {
        return smallQuantity;
    }

    public void setSmallQuantity(BigDecimal smallQuantity) {
        this.smallQuantity = smallQuantity;
    }

    public String getBigUnitName() {
        return bigUnitName;
    }

    public void setBigUnitName(String bigUnitName) {
        this.bigUnitName = bigUnitName;
    }

    public String getSmallUnitName() {
        return smallUnitName;
    }

    public void setSmallUnitName(String smallUnitName) {
        this.smallUnitName = smallUnitName;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedName() {
        return feedName;
    }

    public void setFeedName(String feedName) {
        this.feedName = feedName;
    }

    public BigDecimal getUnitfactor() {
        return unitfactor;
    }

    public void setUnitfactor(BigDecimal unitfactor) {
        this.unitfactor = unitfactor;
    }

    public boolean isFeeded() {
        return feeded;
    }

    public void setFeeded(boolean feeded) {
        this.feeded = feeded;
    }

    /**
     * Writes DBData's part first, then the 13 fields in a fixed order. Both readers depend on that
     * order, so a field added here must be added at the same spot in the Parcel constructor and
     * readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.bigUnitID);
        dest.writeString(this.smallUnitID);
        dest.writeString(this.bigUnitName);
        dest.writeString(this.smallUnitName);
        // writeSerializable writes a null marker for a null BigDecimal, so null quantities stay
        // null instead of becoming zero.
        dest.writeSerializable(this.bigQuantity);
        dest.writeSerializable(this.smallQuantity);
        dest.writeSerializable(this.stockBigQuantity);
        dest.writeSerializable(this.stockSmallQuantity);
        dest.writeString(this.feedId);
        dest.writeString(this.feedName);
        dest.writeString(this._parent);
        dest.writeSerializable(this.unitfactor);
        dest.writeByte(this.feeded ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this object's 13 fields from the Parcel's current position. It does not read
     * DBData's part, so the Parcel must already be positioned at bigUnitID.
     */
    public void readFromParcel(Parcel in) {
        this.bigUnitID = in.readString();
        this.smallUnitID = in.readString();
        this.bigUnitName = in.readString();
        this.smallUnitName = in.readString();
        this.bigQuantity = (BigDecimal) in.readSerializable();
        this.smallQuantity = (BigDecimal) in.readSerializable();
        this.stockBigQuantity = (BigDecimal) in.readSerializable();
        this.stockSmallQuantity = (BigDecimal) in.readSerializable();
        this.feedId = in.readString();
        this.feedName = in.readString();
        this._parent = in.readString();
        this.unitfactor = (BigDecimal) in.readSerializable();
        this.feeded = in.readByte() != 0;
    }

    public FeedInfo() {
    }

    /**
     * Used by CREATOR. super(in) reads DBData's part before the 13 fields, mirroring
     * writeToParcel.
     */
    protected FeedInfo(Parcel in) {
        super(in);
        this.bigUnitID = in.readString();
        this.smallUnitID = in.readString();
        this.bigUnitName = in.readString();
        this.smallUnitName = in.readString();
        this.bigQuantity = (BigDecimal) in.readSerializable();
        this.smallQuantity = (BigDecimal) in.readSerializable();
        this.stockBigQuantity = (BigDecimal) in.readSerializable();
        this.stockSmallQuantity = (BigDecimal) in.readSerializable();
        this.feedId = in.readString();
        this.feedName = in.readString();
        this._parent = in.readString();
        this.unitfactor = (BigDecimal) in.readSerializable();
        this.feeded = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild a FeedInfo, and typed lists of them, from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<FeedInfo> CREATOR = new Parcelable.Creator<FeedInfo>() {
        @Override
        public FeedInfo createFromParcel(Parcel source) {
            return new FeedInfo(source);
        }

        @Override
        public FeedInfo[] newArray(int size) {
            return new FeedInfo[size];
        }
    };

    /**
     * 0 means none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
