/*
 * Carries one detail row of a sale (grade, head count, weights, amount, unit price, sale time,
 * remarks and a client code) between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the same ten fields in the same fixed order, and CREATOR links the two
 * so that lists of rows can be rebuilt on the other side. compareTo orders rows by the client code
 * alone and ignores every other field, so a sorted list groups rows of the same client.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Content 销售信息详情
 */
public class EventSalesListItemModel implements Parcelable,Comparable<EventSalesListItemModel> {
    /**
     * 猪只级别
     */
    private String LevelName;
    private String level;
    /**
     * 头数
     */
    private Integer quantity;
    /**
     * 个体均重
     */
    private BigDecimal avgWeight;
    /**
     * 总重量
     */
    private BigDecimal weight;
    /**
     * 总金额
     */
    private BigDecimal totalAmount;
    /**
     * 单价
     */
    private BigDecimal price;
    /**
     * 销售时间
     */
    private Date saled;
    /**
     * 备注
     */
    private String remarks;

    /**
     * Set only through set_clientCode. It is the sole sort key used by compareTo.
     */
    private String _clientCode;/*统计的客户编号*/

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Date getSaled() {
        return saled;
    }

    public void setSaled(Date saled) {
        this.saled = saled;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    public String get_clientCode() {
        return _clientCode;
    }

    public void set_clientCode(String _clientCode) {
        this._clientCode = _clientCode;
    }

    /**
     * Rows with a null client code sort before rows that have one, two null codes compare equal,
     * and a null argument ranks this row after it. Otherwise the plain String comparison decides:
     * "C01" against "C02" gives a negative result, so the C01 row comes first.
     */
    @Override
    public int compareTo(EventSalesListItemModel o) {
        if(o == null)return 1;
        if(get_clientCode() == null && o.get_clientCode() == null)return 0;
        if(get_clientCode() == null)return -1;
        if(o.get_clientCode() == null)return 1;
        return get_clientCode().compareTo(o.get_clientCode());
    }




    /**
     * Zero tells Android that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format, so any field added or moved here must be read
     * at the same position in the Parcel constructor. A null sale time is written as -1 because
     * writeLong cannot carry null. The Integer goes through writeValue and the BigDecimals through
     * writeSerializable, so null values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LevelName);
        dest.writeString(this.level);
        dest.writeValue(this.quantity);
        dest.writeSerializable(this.avgWeight);
        dest.writeSerializable(this.weight);
        dest.writeSerializable(this.totalAmount);
        dest.writeSerializable(this.price);
        dest.writeLong(this.saled != null ? this.saled.getTime() : -1);
        dest.writeString(this.remarks);
        dest.writeString(this._clientCode);
    }

    public EventSalesListItemModel() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A stored -1 is turned back into a null
     * sale time rather than a Date at that instant.
     */
    protected EventSalesListItemModel(Parcel in) {
        this.LevelName = in.readString();
        this.level = in.readString();
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.avgWeight = (BigDecimal) in.readSerializable();
        this.weight = (BigDecimal) in.readSerializable();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.price = (BigDecimal) in.readSerializable();
        long tmpSaled = in.readLong();
        this.saled = tmpSaled == -1 ? null : new Date(tmpSaled);
        this.remarks = in.readString();
        this._clientCode = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR. EventSalesListModel hands it to
     * createTypedArrayList to rebuild its saleDetail rows.
     */
    public static final Parcelable.Creator<EventSalesListItemModel> CREATOR = new Parcelable.Creator<EventSalesListItemModel>() {
        @Override
        public EventSalesListItemModel createFromParcel(Parcel source) {
            return new EventSalesListItemModel(source);
        }

        @Override
        public EventSalesListItemModel[] newArray(int size) {
            return new EventSalesListItemModel[size];
        }
    };
}
