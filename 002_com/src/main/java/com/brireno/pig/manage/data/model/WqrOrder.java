/*
 * Holds a batch id and code with three counts named total, one-to-two-day and more-than-two-day.
 * It implements Parcelable: writeToParcel writes the two strings and then the three counts, and
 * the Parcel constructor reads them back in the same order. Nothing checks that the two day counts
 * stay within totalNum.
 */
package com.brireno.pig.manage.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WqrOrder implements Parcelable {
    private String batchId;
    private String batchCode;
    /**
     * The counts are Integer, not int, so a count that was never set stays null instead of turning
     * into 0.
     */
    private Integer totalNum;
    private Integer oneDayToTwoDayNum;
    private Integer moreThanTwoDayNum;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getOneDayToTwoDayNum() {
        return oneDayToTwoDayNum;
    }

    public void setOneDayToTwoDayNum(Integer oneDayToTwoDayNum) {
        this.oneDayToTwoDayNum = oneDayToTwoDayNum;
    }

    public Integer getMoreThanTwoDayNum() {
        return moreThanTwoDayNum;
    }

    public void setMoreThanTwoDayNum(Integer moreThanTwoDayNum) {
        this.moreThanTwoDayNum = moreThanTwoDayNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchId);
        dest.writeString(this.batchCode);
        // writeValue stores a type tag with each value, so a null count survives the round trip;
        // the strings before it use writeString.
        dest.writeValue(this.totalNum);
        dest.writeValue(this.oneDayToTwoDayNum);
        dest.writeValue(this.moreThanTwoDayNum);
    }

    public WqrOrder() {
    }

    protected WqrOrder(Parcel in) {
        this.batchId = in.readString();
        this.batchCode = in.readString();
        // readValue returns Object, so each count is cast back to Integer; the three reads must
        // match the write order, or the counts swap.
        this.totalNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oneDayToTwoDayNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.moreThanTwoDayNum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /** The batch code: what the batch spinner of WqrOrdersActivity shows. */
    @Override
    public String toString() {
        return batchCode;
    }

    /**
     * The platform finds this static field by name when unparceling; newArray only allocates
     * slots, each null.
     */
    public static final Creator<WqrOrder> CREATOR = new Creator<WqrOrder>() {
        @Override
        public WqrOrder createFromParcel(Parcel source) {
            return new WqrOrder(source);
        }

        @Override
        public WqrOrder[] newArray(int size) {
            return new WqrOrder[size];
        }
    };
}
