/*
 * Describes one batch waiting for sale, with its codes, quantities, master, ages, planned sale
 * date, a pen flag and a list of TaotaiOaApplicationNumber entries, and implements Parcelable so
 * it can pass between Android components. writeToParcel and the Parcel constructor must stay in
 * lockstep: the constructor reads each field with the matching call, in exactly the order it was
 * written. Adding, removing or reordering a field on one side without the other shifts every later
 * read.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * Description: 待售批次信息
 */

public class WaitSalesBatchInfo implements Parcelable {
    private String batchId;
    private String batchCode;
    private Integer salesQuantity; //计划销售数量
    private Integer pigheards; //批次存栏数量
    private String masterName;
    private String masterId;
    private Integer feedingDays;
    private Integer fullAge;
    private Integer saledQuantity;// 客户已选数量
    private Date planSalesDate;//计划销售日期
    private boolean enablePigpen;//是否下批次建栏信息，而判断可否转圈
    private List<TaotaiOaApplicationNumber> taotaiOaApplicationNumberList; //上报主畜下发的OA单号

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

    public Integer getSalesQuantity() {
        return salesQuantity;
    }

    public void setSalesQuantity(Integer salesQuantity) {
        this.salesQuantity = salesQuantity;
    }

    public Integer getPigheards() {
        return pigheards;
    }

    public void setPigheards(Integer pigheards) {
        this.pigheards = pigheards;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public Integer getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(Integer feedingDays) {
        this.feedingDays = feedingDays;
    }

    public Integer getFullAge() {
        return fullAge;
    }

    public void setFullAge(Integer fullAge) {
        this.fullAge = fullAge;
    }

    public Integer getSaledQuantity() {
        return saledQuantity;
    }

    public void setSaledQuantity(Integer saledQuantity) {
        this.saledQuantity = saledQuantity;
    }

    public Date getPlanSalesDate() {
        return planSalesDate;
    }

    public void setPlanSalesDate(Date planSalesDate) {
        this.planSalesDate = planSalesDate;
    }

    public boolean isEnablePigpen() {
        return enablePigpen;
    }

    public void setEnablePigpen(boolean enablePigpen) {
        this.enablePigpen = enablePigpen;
    }

    public List<TaotaiOaApplicationNumber> getTaotaiOaApplicationNumberList() {
        return taotaiOaApplicationNumberList;
    }

    public void setTaotaiOaApplicationNumberList(List<TaotaiOaApplicationNumber> taotaiOaApplicationNumberList) {
        this.taotaiOaApplicationNumberList = taotaiOaApplicationNumberList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchId);
        dest.writeString(this.batchCode);
        // The write order puts saledQuantity before pigheards, which differs from the field
        // declarations; the constructor reads in this same order, so both sides must change
        // together or not at all.
        dest.writeValue(this.salesQuantity);
        dest.writeValue(this.saledQuantity);
        dest.writeValue(this.pigheards);
        dest.writeString(this.masterName);
        dest.writeString(this.masterId);
        dest.writeValue(this.feedingDays);
        dest.writeValue(this.fullAge);
        // A Date is sent as its millisecond time, with -1 standing for null. For example, a null
        // planSalesDate writes -1, while a Date at time 5000 writes 5000.
        dest.writeLong(this.planSalesDate != null ? this.planSalesDate.getTime() : -1);
        dest.writeByte(this.enablePigpen ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list size and then each element through its own writeToParcel,
        // or a marker for a null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.taotaiOaApplicationNumberList);
    }

    /**
     * The empty constructor lets callers build an instance field by field through the setters.
     */
    public WaitSalesBatchInfo() {
    }

    protected WaitSalesBatchInfo(Parcel in) {
        this.batchId = in.readString();
        this.batchCode = in.readString();
        this.salesQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saledQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pigheards = (Integer) in.readValue(Integer.class.getClassLoader());
        this.masterName = in.readString();
        this.masterId = in.readString();
        this.feedingDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fullAge = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpPlanSalesDate = in.readLong();
        // Mirrors the sentinel used on write: -1 becomes null, and any other value becomes a new
        // Date with that time, so 5000 reads back as a Date at time 5000.
        this.planSalesDate = tmpPlanSalesDate == -1 ? null : new Date(tmpPlanSalesDate);
        this.enablePigpen = in.readByte() != 0;
        // Elements are rebuilt through TaotaiOaApplicationNumber.CREATOR; the result is a new
        // ArrayList, or null when a null list was written.
        this.taotaiOaApplicationNumberList = in.createTypedArrayList(TaotaiOaApplicationNumber.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR and uses it to recreate this class from a
     * Parcel, including when the class is nested inside other parcelled data.
     */
    public static final Creator<WaitSalesBatchInfo> CREATOR = new Creator<WaitSalesBatchInfo>() {
        @Override
        public WaitSalesBatchInfo createFromParcel(Parcel source) {
            return new WaitSalesBatchInfo(source);
        }

        @Override
        public WaitSalesBatchInfo[] newArray(int size) {
            return new WaitSalesBatchInfo[size];
        }
    };
}
