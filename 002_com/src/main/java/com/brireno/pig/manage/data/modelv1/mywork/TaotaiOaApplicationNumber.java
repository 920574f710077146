/*
 * Describes one OA application number with its quantity and a page selection flag, and implements
 * Parcelable so instances and lists of them can pass between Android components. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order: number, then quantity,
 * then the flag.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import android.os.Parcel;
import android.os.Parcelable;

public class TaotaiOaApplicationNumber implements Parcelable {
    private String oaApplicationNumber;
    private Integer oaApplicationQuantity;
    private boolean checkSelect;  //页面选择状态

    public String getOaApplicationNumber() {
        return oaApplicationNumber;
    }

    public void setOaApplicationNumber(String oaApplicationNumber) {
        this.oaApplicationNumber = oaApplicationNumber;
    }

    public Integer getOaApplicationQuantity() {
        return oaApplicationQuantity;
    }

    public void setOaApplicationQuantity(Integer oaApplicationQuantity) {
        this.oaApplicationQuantity = oaApplicationQuantity;
    }



    public boolean isCheckSelect() {
        return checkSelect;
    }

    public void setCheckSelect(boolean checkSelect) {
        this.checkSelect = checkSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oaApplicationNumber);
        // writeValue tags the Integer with its type, so a null quantity survives the round trip
        // and readValue returns null for it.
        dest.writeValue(this.oaApplicationQuantity);
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.checkSelect ? (byte) 1 : (byte) 0);
    }

    public TaotaiOaApplicationNumber() {
    }

    protected TaotaiOaApplicationNumber(Parcel in) {
        this.oaApplicationNumber = in.readString();
        this.oaApplicationQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checkSelect = in.readByte() != 0;
    }

    /**
     * Android finds this static field by the exact name CREATOR and uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<TaotaiOaApplicationNumber> CREATOR = new Creator<TaotaiOaApplicationNumber>() {
        @Override
        public TaotaiOaApplicationNumber createFromParcel(Parcel source) {
            return new TaotaiOaApplicationNumber(source);
        }

        @Override
        public TaotaiOaApplicationNumber[] newArray(int size) {
            return new TaotaiOaApplicationNumber[size];
        }
    };
}
