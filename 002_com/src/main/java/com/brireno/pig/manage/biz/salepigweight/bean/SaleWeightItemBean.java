/*
 * Carries one row of sales-estimate data: week and month positions, an estimate date and an
 * opening date as long values, a sale flag, a sales quantity, and a mean weight plus seven weight
 * fields kept as strings. Besides plain accessors, it implements Parcelable so rows can be put
 * into Android Bundles and Intents. writeToParcel flattens the fields in one fixed order, and both
 * the Parcel constructor used by CREATOR and readFromParcel read them back in that same order.
 * ResSalesEstimateModel holds a list of these rows.
 */
package com.brireno.pig.manage.biz.salepigweight.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleWeightItemBean implements Parcelable {
    /**
     * Fields are declared in a different order from the parcel layout. writeToParcel, not this
     * list, sets the order every reader must follow.
     */
    private String weekBegin;
    private String weekEnd;
    private String uid;
    /**
     * Held as a long, like estimateOpeningDate. FarmerEventSalesEstimateWeekAndMonthModel uses
     * Date for the same names.
     */
    private long estimateDate;
    private String estimateType;
    private int salesMonth;
    private int salesWeek;
    private int monthYear;
    private int wkYear;
    /**
     * The getter is isSale and the setter is setSale, so bean-style tools see this property as
     * sale, not isSale.
     */
    private boolean isSale;
    private long estimateOpeningDate;
    private int estimateSalesQuantity;
    /**
     * estimateMeanWeight and weight0 to weight6 are strings here but BigDecimal in
     * FarmerEventSalesEstimateWeekAndMonthModel.
     */
    private String estimateMeanWeight;
    private String weight0;
    private String weight1;
    private String weight2;
    private String weight3;
    private String weight4;
    private String weight5;
    private String weight6;

    public String getWeekBegin() {
        return weekBegin;
    }

    public void setWeekBegin(String weekBegin) {
        this.weekBegin = weekBegin;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getEstimateDate() {
        return estimateDate;
    }

    public void setEstimateDate(long estimateDate) {
        this.estimateDate = estimateDate;
    }

    public String getEstimateType() {
        return estimateType;
    }

    public void setEstimateType(String estimateType) {
        this.estimateType = estimateType;
    }

    public int getSalesMonth() {
        return salesMonth;
    }

    public void setSalesMonth(int salesMonth) {
        this.salesMonth = salesMonth;
    }

    public int getSalesWeek() {
        return salesWeek;
    }

    public void setSalesWeek(int salesWeek) {
        this.salesWeek = salesWeek;
    }

    public int getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(int monthYear) {
        this.monthYear = monthYear;
    }

    public int getWkYear() {
        return wkYear;
    }

    public void setWkYear(int wkYear) {
        this.wkYear = wkYear;
    }

    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    public long getEstimateOpeningDate() {
        return estimateOpeningDate;
    }

    public void setEstimateOpeningDate(long estimateOpeningDate) {
        this.estimateOpeningDate = estimateOpeningDate;
    }

    public int getEstimateSalesQuantity() {
        return estimateSalesQuantity;
    }

    public void setEstimateSalesQuantity(int estimateSalesQuantity) {
        this.estimateSalesQuantity = estimateSalesQuantity;
    }

    public String getEstimateMeanWeight() {
        return estimateMeanWeight;
    }

    public void setEstimateMeanWeight(String estimateMeanWeight) {
        this.estimateMeanWeight = estimateMeanWeight;
    }

    public String getWeight0() {
        return weight0;
    }

    public void setWeight0(String weight0) {
        this.weight0 = weight0;
    }

    public String getWeight1() {
        return weight1;
    }

    public void setWeight1(String weight1) {
        this.weight1 = weight1;
    }

    public String getWeight2() {
        return weight2;
    }

    public void setWeight2(String weight2) {
        this.weight2 = weight2;
    }

    public String getWeight3() {
        return weight3;
    }

    public void setWeight3(String weight3) {
        this.weight3 = weight3;
    }

    public String getWeight4() {
        return weight4;
    }

    public void setWeight4(String weight4) {
        this.weight4 = weight4;
    }

    public String getWeight5() {
        return weight5;
    }

    public void setWeight5(String weight5) {
        this.weight5 = weight5;
    }

    public String getWeight6() {
        return weight6;
    }

    public void setWeight6(String weight6) {
        this.weight6 = weight6;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes uid, estimateDate, estimateType, salesMonth, salesWeek, weekBegin, weekEnd,
     * monthYear, wkYear, isSale, estimateOpeningDate, estimateSalesQuantity, estimateMeanWeight,
     * then weight0 to weight6. Both readers must follow this exact sequence. Moving or adding one
     * write without the matching read shifts every later value into the wrong field or the wrong
     * type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeLong(this.estimateDate);
        dest.writeString(this.estimateType);
        dest.writeInt(this.salesMonth);
        dest.writeInt(this.salesWeek);
        dest.writeString(this.weekBegin);
        dest.writeString(this.weekEnd);
        dest.writeInt(this.monthYear);
        dest.writeInt(this.wkYear);
        // The flag travels as one byte, 1 for true and 0 for false, and is read back as true for
        // any nonzero byte.
        dest.writeByte(this.isSale ? (byte) 1 : (byte) 0);
        dest.writeLong(this.estimateOpeningDate);
        dest.writeInt(this.estimateSalesQuantity);
        dest.writeString(this.estimateMeanWeight);
        // writeString accepts null, so unset weights come back as null.
        dest.writeString(this.weight0);
        dest.writeString(this.weight1);
        dest.writeString(this.weight2);
        dest.writeString(this.weight3);
        dest.writeString(this.weight4);
        dest.writeString(this.weight5);
        dest.writeString(this.weight6);
    }

    /**
     * Repeats the constructor's reads on an existing instance and overwrites every field. It must
     * stay in step with writeToParcel and with the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.estimateDate = source.readLong();
        this.estimateType = source.readString();
        this.salesMonth = source.readInt();
        this.salesWeek = source.readInt();
        this.weekBegin = source.readString();
        this.weekEnd = source.readString();
        this.monthYear = source.readInt();
        this.wkYear = source.readInt();
        this.isSale = source.readByte() != 0;
        this.estimateOpeningDate = source.readLong();
        this.estimateSalesQuantity = source.readInt();
        this.estimateMeanWeight = source.readString();
        this.weight0 = source.readString();
        this.weight1 = source.readString();
        this.weight2 = source.readString();
        this.weight3 = source.readString();
        this.weight4 = source.readString();
        this.weight5 = source.readString();
        this.weight6 = source.readString();
    }

    /**
     * Leaves strings null, numbers 0 and isSale false.
     */
    public SaleWeightItemBean() {
    }

    /**
     * Called from CREATOR, and reads in exactly the writeToParcel order.
     */
    protected SaleWeightItemBean(Parcel in) {
        this.uid = in.readString();
        this.estimateDate = in.readLong();
        this.estimateType = in.readString();
        this.salesMonth = in.readInt();
        this.salesWeek = in.readInt();
        this.weekBegin = in.readString();
        this.weekEnd = in.readString();
        this.monthYear = in.readInt();
        this.wkYear = in.readInt();
        this.isSale = in.readByte() != 0;
        this.estimateOpeningDate = in.readLong();
        this.estimateSalesQuantity = in.readInt();
        this.estimateMeanWeight = in.readString();
        this.weight0 = in.readString();
        this.weight1 = in.readString();
        this.weight2 = in.readString();
        this.weight3 = in.readString();
        this.weight4 = in.readString();
        this.weight5 = in.readString();
        this.weight6 = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a Parcel. newArray
     * supplies typed arrays when an array of this type is unparceled.
     */
    public static final Parcelable.Creator<SaleWeightItemBean> CREATOR = new Parcelable.Creator<SaleWeightItemBean>() {
        @Override
        public SaleWeightItemBean createFromParcel(Parcel source) {
            return new SaleWeightItemBean(source);
        }

        @Override
        public SaleWeightItemBean[] newArray(int size) {
            return new SaleWeightItemBean[size];
        }
    };
}
