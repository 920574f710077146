/*
 * Holds one record of piglets received by a farmer and lets it pass between Android components as
 * a Parcelable. Callers fill it through the setters, writeToParcel flattens the fields into a
 * Parcel in a fixed sequence, and CREATOR rebuilds a copy through the protected Parcel
 * constructor, which reads that same sequence back. The two sequences form the contract between
 * sender and receiver, so any field added, removed or reordered must be changed in both at once.
 * Every field has a reference type, so any of them can be left unset as null.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 养殖户接收仔猪 碎数据
 */
public class FarmerReceivePigletsModel implements Parcelable {

    private String uid; // 主键
    private String farmerId; // 养殖户Id
    private String batchId; // 批次Id
    private String sex; //性别
    private String sourceId; // 来源ID
    private String sourceName; //来源名称
    private Boolean hasEpidemic; // 是否有传染病
    private Integer quantity; // 数量
    private BigDecimal weight; // 重量
    private BigDecimal avgWeight; //平均体重
    private BigDecimal unitPrice; // 单价 
    private BigDecimal totalAmount; // 金额
    private Integer ageDays;// 日龄
    private String breedSeries; // 品系ID
    private Date boughtDate; // 入栏时间
    private String fillUserId; // 填充人ID
    private Date filled; // 填充时间
    private Byte receiptType; // 领取方式
    private Boolean receiptApproved; // 领取单据是否通过
    private String receiptApprovedUserid; // 审核单据用户
    private Date receiptApprovedDate; // 审核单据时间
    private String remarks; // 备注

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Boolean getHasEpidemic() {
        return hasEpidemic;
    }

    public void setHasEpidemic(Boolean hasEpidemic) {
        this.hasEpidemic = hasEpidemic;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(Integer ageDays) {
        this.ageDays = ageDays;
    }

    public String getBreedSeries() {
        return breedSeries;
    }

    public void setBreedSeries(String breedSeries) {
        this.breedSeries = breedSeries;
    }

    public Date getBoughtDate() {
        return boughtDate;
    }

    public void setBoughtDate(Date boughtDate) {
        this.boughtDate = boughtDate;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public Date getFilled() {
        return filled;
    }

    public void setFilled(Date filled) {
        this.filled = filled;
    }

    public Byte getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(Byte receiptType) {
        this.receiptType = receiptType;
    }

    public Boolean getReceiptApproved() {
        return receiptApproved;
    }

    public void setReceiptApproved(Boolean receiptApproved) {
        this.receiptApproved = receiptApproved;
    }

    public String getReceiptApprovedUserid() {
        return receiptApprovedUserid;
    }

    public void setReceiptApprovedUserid(String receiptApprovedUserid) {
        this.receiptApprovedUserid = receiptApprovedUserid;
    }

    public Date getReceiptApprovedDate() {
        return receiptApprovedDate;
    }

    public void setReceiptApprovedDate(Date receiptApprovedDate) {
        this.receiptApprovedDate = receiptApprovedDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    /**
     * Returning 0 declares that no file descriptors are written into the Parcel; the fields are
     * only strings, boxed values, serialized numbers and longs.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 22 fields one after another with no names or lengths, so the reader recovers them
     * purely by position; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.farmerId);
        dest.writeString(this.batchId);
        dest.writeString(this.sex);
        dest.writeString(this.sourceId);
        dest.writeString(this.sourceName);
        // writeValue puts a type tag before the value, so a null Boolean, Integer or Byte comes
        // back as null rather than false or 0.
        dest.writeValue(this.hasEpidemic);
        dest.writeValue(this.quantity);
        // BigDecimal goes through Java serialization, which keeps the scale as well as the digits,
        // so a weight of 12.50 reads back as 12.50, not 12.5.
        dest.writeSerializable(this.weight);
        dest.writeSerializable(this.avgWeight);
        dest.writeSerializable(this.unitPrice);
        dest.writeSerializable(this.totalAmount);
        dest.writeValue(this.ageDays);
        dest.writeString(this.breedSeries);
        // A date is stored as epoch milliseconds, with -1 standing for null; the reader tests for
        // that same -1, so a Date whose getTime() is exactly -1 also comes back as null.
        dest.writeLong(this.boughtDate != null ? this.boughtDate.getTime() : -1);
        dest.writeString(this.fillUserId);
        dest.writeLong(this.filled != null ? this.filled.getTime() : -1);
        dest.writeValue(this.receiptType);
        dest.writeValue(this.receiptApproved);
        dest.writeString(this.receiptApprovedUserid);
        dest.writeLong(this.receiptApprovedDate != null ? this.receiptApprovedDate.getTime() : -1);
        dest.writeString(this.remarks);
    }

    /**
     * Builds an empty record for filling through the setters; every field starts as null.
     */
    public FarmerReceivePigletsModel() {
    }

    /**
     * Rebuilds a record from a Parcel made by writeToParcel, reading the fields in exactly the
     * order they were written; one read out of place shifts every later field. CREATOR is the
     * usual way in.
     */
    protected FarmerReceivePigletsModel(Parcel in) {
        this.uid = in.readString();
        this.farmerId = in.readString();
        this.batchId = in.readString();
        this.sex = in.readString();
        this.sourceId = in.readString();
        this.sourceName = in.readString();
        // The cast expects a Boolean tag at this position; if the writer's order changes, a
        // different type arrives here and the cast throws ClassCastException.
        this.hasEpidemic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        // readSerializable returns Object, so the cast restores the BigDecimal that writeToParcel
        // serialized.
        this.weight = (BigDecimal) in.readSerializable();
        this.avgWeight = (BigDecimal) in.readSerializable();
        this.unitPrice = (BigDecimal) in.readSerializable();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.ageDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.breedSeries = in.readString();
        // Any value other than -1 becomes a Date at that millisecond, for example 0 gives
        // 1970-01-01T00:00:00Z.
        long tmpBoughtDate = in.readLong();
        this.boughtDate = tmpBoughtDate == -1 ? null : new Date(tmpBoughtDate);
        this.fillUserId = in.readString();
        long tmpFilled = in.readLong();
        this.filled = tmpFilled == -1 ? null : new Date(tmpFilled);
        this.receiptType = (Byte) in.readValue(Byte.class.getClassLoader());
        this.receiptApproved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.receiptApprovedUserid = in.readString();
        long tmpReceiptApprovedDate = in.readLong();
        this.receiptApprovedDate = tmpReceiptApprovedDate == -1 ? null : new Date(tmpReceiptApprovedDate);
        this.remarks = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the type, so
     * the name and modifiers must stay as they are.
     */
    public static final Creator<FarmerReceivePigletsModel> CREATOR = new Creator<FarmerReceivePigletsModel>() {
        @Override
        public FarmerReceivePigletsModel createFromParcel(Parcel source) {
            return new FarmerReceivePigletsModel(source);
        }

        @Override
        public FarmerReceivePigletsModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for unparceling typed
            // arrays of these records.
            return new FarmerReceivePigletsModel[size];
        }
    };
}
