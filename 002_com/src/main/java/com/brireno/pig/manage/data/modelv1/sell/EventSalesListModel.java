/*
 * Holds one sales record: its ids, sale date and type, feeding day, totals, customer, price,
 * picture list and a list of EventSalesListItemModel detail rows. It travels between Android
 * components as a Parcelable. writeToParcel flattens the scalar fields first, then the picture
 * strings, then the detail rows, each row written by its own writeToParcel. The Parcel constructor
 * reads them back in the same order, using the item class's CREATOR for the rows. Aside from that
 * nesting, the class has no logic beyond plain getters and setters.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Content 输苗销售列表
 */
public class EventSalesListModel implements Parcelable {
    /**
     * 唯一id
     */
    private String uid;
    /**
     * 批次id
     */
    private String batchId;
    /**
     * 养殖户id
     */
    private String farmerId;
    /**
     * 销售日期
     */
    private Date saled;
    /**
     * saleType
     */
    private String saleType;
    /**
     * saleTypeName
     */
    private String saleTypeName;
    /**
     * 日龄
     */
    private Integer feedingDay;
    /**
     * 总重量
     */
    private BigDecimal totalWeight;
    /**
     * 销售头数
     */
    private Integer totalQuantity;

    /**
     * #客户Id
     */
    private String customerId;
    /**
     * #客户名称
     */
    private String customerName;
    /**
     * 个体均重
     */
    private BigDecimal avgWeight;
    /**
     * 价格
     */
    private BigDecimal price;
    /**
     * 总金额
     */
    private BigDecimal totalAmount;
    /**
     * 销售图片
     */
    private List<String> files;
    /**
     * Each element is flattened by EventSalesListItemModel.writeToParcel when this record is
     * parcelled. A null list stays null across the trip, and an empty list stays empty.
     */
    private List<EventSalesListItemModel> saleDetail;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public Date getSaled() {
        return saled;
    }

    public void setSaled(Date saled) {
        this.saled = saled;
    }

    public Integer getFeedingDay() {
        return feedingDay;
    }

    public void setFeedingDay(Integer feedingDay) {
        this.feedingDay = feedingDay;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<EventSalesListItemModel> getSaleDetail() {
        return saleDetail;
    }

    public void setSaleDetail(List<EventSalesListItemModel> saleDetail) {
        this.saleDetail = saleDetail;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes defines the layout that the Parcel constructor must mirror field by
     * field. Moving one write shifts every later field and makes reads land on the wrong data. The
     * sale date uses -1 for null. feedingDay and totalQuantity go through writeValue so that null
     * is kept, and the BigDecimal totals use writeSerializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.batchId);
        dest.writeString(this.farmerId);
        dest.writeLong(this.saled != null ? this.saled.getTime() : -1);
        dest.writeString(this.saleType);
        dest.writeString(this.saleTypeName);
        dest.writeValue(this.feedingDay);
        dest.writeSerializable(this.totalWeight);
        dest.writeValue(this.totalQuantity);
        dest.writeString(this.customerId);
        dest.writeString(this.customerName);
        dest.writeSerializable(this.avgWeight);
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.totalAmount);
        // writeStringList records a null list differently from an empty one, so
        // createStringArrayList can restore either case.
        dest.writeStringList(this.files);
        // Writes a count, then each row through its own writeToParcel. This requires that
        // EventSalesListItemModel stays Parcelable with a matching CREATOR.
        dest.writeTypedList(this.saleDetail);
    }

    public EventSalesListModel() {
    }

    /**
     * Mirrors writeToParcel step by step. For example, the three strings uid, batchId and farmerId
     * come off first, then the long that becomes a Date, or null when it is -1.
     */
    protected EventSalesListModel(Parcel in) {
        this.uid = in.readString();
        this.batchId = in.readString();
        this.farmerId = in.readString();
        long tmpSaled = in.readLong();
        this.saled = tmpSaled == -1 ? null : new Date(tmpSaled);
        this.saleType = in.readString();
        this.saleTypeName = in.readString();
        this.feedingDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalWeight = (BigDecimal) in.readSerializable();
        this.totalQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerId = in.readString();
        this.customerName = in.readString();
        this.avgWeight = (BigDecimal) in.readSerializable();
        this.price = (BigDecimal) in.readSerializable();
        this.totalAmount = (BigDecimal) in.readSerializable();
        // Returns null when null was written and a new list otherwise, so callers should check for
        // null before iterating.
        this.files = in.createStringArrayList();
        // Rebuilds each detail row by calling EventSalesListItemModel.CREATOR.createFromParcel in
        // turn.
        this.saleDetail = in.createTypedArrayList(EventSalesListItemModel.CREATOR);
    }

    /**
     * Android looks this field up by name when it unparcels an EventSalesListModel, for example
     * from an Intent extra.
     */
    public static final Parcelable.Creator<EventSalesListModel> CREATOR = new Parcelable.Creator<EventSalesListModel>() {
        @Override
        public EventSalesListModel createFromParcel(Parcel source) {
            return new EventSalesListModel(source);
        }

        @Override
        public EventSalesListModel[] newArray(int size) {
            return new EventSalesListModel[size];
        }
    };
}
