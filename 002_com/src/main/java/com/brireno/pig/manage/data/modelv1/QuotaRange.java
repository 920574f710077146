/*
 * Describes one named range with BigDecimal bounds and a comparison string for each bound, plus a
 * sort number and a normal flag. It extends DBData and supports parcelling: both the writer and
 * the Parcel constructor let the parent handle its part first, then process the same eight fields
 * in the same order. compareTo orders ranges by code alone, ignoring the bounds and the sort
 * field.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;

//指标范围值
public class QuotaRange extends DBData implements Comparable<QuotaRange>
{

    private String quotaName;

    private String code;

    private BigDecimal minValue;

    private BigDecimal maxValue;

    private String comparisonMin;

    private String comparisonMax;

    private Integer sort;

    /**
     * Primitive, so it always has a value and travels in the Parcel as a single byte.
     */
    private boolean normal;

    public String getQuotaName() {
        return quotaName;
    }

    public void setQuotaName(String quotaName) {
        this.quotaName = quotaName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public String getComparisonMin() {
        return comparisonMin;
    }

    public void setComparisonMin(String comparisonMin) {
        this.comparisonMin = comparisonMin;
    }

    public String getComparisonMax() {
        return comparisonMax;
    }

    public void setComparisonMax(String comparisonMax) {
        this.comparisonMax = comparisonMax;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parent's data has to come first because the Parcel constructor calls super(in)
        // before reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.quotaName);
        dest.writeString(this.code);
        // Both bounds go through writeSerializable and come back through readSerializable in the
        // same min-then-max order.
        dest.writeSerializable(this.minValue);
        dest.writeSerializable(this.maxValue);
        dest.writeString(this.comparisonMin);
        dest.writeString(this.comparisonMax);
        dest.writeValue(this.sort);
        // true is written as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.normal ? (byte) 1 : (byte) 0);
    }

    public QuotaRange()
    {
    }

    /**
     * Mirrors writeToParcel field by field; the two must change together.
     */
    protected QuotaRange(Parcel in)
    {
        super(in);
        this.quotaName = in.readString();
        this.code = in.readString();
        this.minValue = (BigDecimal) in.readSerializable();
        this.maxValue = (BigDecimal) in.readSerializable();
        this.comparisonMin = in.readString();
        this.comparisonMax = in.readString();
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.normal = in.readByte() != 0;
    }

    public static final Parcelable.Creator<QuotaRange> CREATOR = new Parcelable.Creator<QuotaRange>()
    {
        @Override
        public QuotaRange createFromParcel(Parcel source)
        {
            return new QuotaRange(source);
        }

        @Override
        public QuotaRange[] newArray(int size)
        {
            return new QuotaRange[size];
        }
    };

    /**
     * A null argument returns 1, so a null sorts before this object. Otherwise codes are compared
     * as Strings, lexicographically, so "10" sorts before "9". A null code on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(QuotaRange o)
    {
        if (o == null)
            return 1;

        return this.getCode()
                .compareTo(o.getCode());
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
}
