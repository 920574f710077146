/*
 * Holds a feeding-history entry: a date, whether feeding happened, a day count and a _parent
 * string. It is kept through DBData and parceled in that order after DBData's own part.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.util.Date;

public class FeedingHistoryInfo extends DBData {

    private Date date;
    private boolean feeded;
    private int days;
    private String _parent;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isFeeded() {
        return feeded;
    }

    public void setFeeded(boolean feeded) {
        this.feeded = feeded;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null date is written as -1 and read back as null, so a Date of exactly -1 ms also
        // returns as null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeByte(this.feeded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.days);
        dest.writeString(this._parent);
    }

    /**
     * Reads the four fields from the Parcel's current position without DBData's part, so the
     * Parcel must already be positioned at the date.
     */
    public void readFromParcel(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.feeded = in.readByte() != 0;
        this.days = in.readInt();
        this._parent = in.readString();
    }

    public FeedingHistoryInfo() {
    }

    /**
     * super(in) consumes DBData's part first, then the four fields are read in writeToParcel's
     * order.
     */
    protected FeedingHistoryInfo(Parcel in) {
        super(in);
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.feeded = in.readByte() != 0;
        this.days = in.readInt();
        this._parent = in.readString();
    }

    /**
     * Lets Android rebuild entries, and typed lists of them, from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<FeedingHistoryInfo> CREATOR = new Parcelable.Creator<FeedingHistoryInfo>() {
        @Override
        public FeedingHistoryInfo createFromParcel(Parcel source) {
            return new FeedingHistoryInfo(source);
        }

        @Override
        public FeedingHistoryInfo[] newArray(int size) {
            return new FeedingHistoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
