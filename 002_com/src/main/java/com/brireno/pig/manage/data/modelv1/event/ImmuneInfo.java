/*
 * Holds one immunisation entry as a DBData that Android can pass through a Parcel. It stores the
 * vaccine name, type and unit, planned, stock and actual quantities, the planned date, a done
 * flag, age in days and several linked ids. writeToParcel writes the DBData part first and then
 * this class's fifteen fields in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads the parent part and then the same fifteen fields in the same order. readFromParcel repeats
 * that field sequence without the parent part. Every other member is a plain getter or setter with
 * no checks.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 接种信息
 */
public class ImmuneInfo extends DBData {
    //主键ID
    private String immuneId;
    //免疫计划id
    private String zhuxkImmunePlanId;
    //疫苗名字
    private String immuneName;
    //数量
    private BigDecimal quantity;
    //是否打针
    private boolean immuned;
    //计量单位
    private String unitName;
    //疫苗类型
    private String immuneTypeName;
    //计划使用时间
    private Date planUseDate;
    //物料获取流项目
    private String materialRequestItemId;
    //免疫计划明细id
    private String immunePlanDetailId;

    public String getEnterStockId() {
        return enterStockId;
    }

    public void setEnterStockId(String enterStockId) {
        this.enterStockId = enterStockId;
    }

    public BigDecimal getStockQuantiy() {
        return stockQuantiy;
    }

    public void setStockQuantiy(BigDecimal stockQuantiy) {
        this.stockQuantiy = stockQuantiy;
    }

    public BigDecimal getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(BigDecimal actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    //物料入库Id
    private String enterStockId;
    //库存数量
    private BigDecimal stockQuantiy;
    //实际应用数量
    private BigDecimal actualQuantity;

    public String getZhuxkImmunePlanId() {
        return zhuxkImmunePlanId;
    }

    public void setZhuxkImmunePlanId(String zhuxkImmunePlanId) {
        this.zhuxkImmunePlanId = zhuxkImmunePlanId;
    }

    public String getImmunePlanDetailId() {
        return immunePlanDetailId;
    }

    public void setImmunePlanDetailId(String immunePlanDetailId) {
        this.immunePlanDetailId = immunePlanDetailId;
    }

    /**
     * The primitive flag defaults to false and travels through the parcel as one byte.
     */
    public boolean isImmuned() {
        return immuned;
    }

    public void setImmuned(boolean immuned) {
        this.immuned = immuned;
    }

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    private String _parent;

    public String getImmuneId() {
        return immuneId;
    }

    public void setImmuneId(String immuneId) {
        this.immuneId = immuneId;
    }

    public String getImmuneName() {
        return immuneName;
    }

    public void setImmuneName(String immuneName) {
        this.immuneName = immuneName;
    }

    /**
     * Primitive int with no range check, so an unset age reads as 0 rather than null.
     */
    public int getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(int ageDay) {
        this.ageDay = ageDay;
    }


    private int ageDay;

    public String getImmuneTypeName() {
        return immuneTypeName;
    }

    public void setImmuneTypeName(String immuneTypeName) {
        this.immuneTypeName = immuneTypeName;
    }

    public String getMaterialRequestItemId() {
        return materialRequestItemId;
    }

    public void setMaterialRequestItemId(String materialRequestItemId) {
        this.materialRequestItemId = materialRequestItemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Date getPlanUseDate() {
        return planUseDate;
    }

    public void setPlanUseDate(Date planUseDate) {
        this.planUseDate = planUseDate;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Prints eleven of the fifteen fields. zhuxkImmunePlanId, enterStockId, stockQuantiy and
     * actualQuantity are not shown, so log output will not reveal them.
     */
    @Override
    public String toString() {
        return "ImmuneInfo{" +
                "immuneId='" + immuneId + '\'' +
                ", immuneName='" + immuneName + '\'' +
                ", immuned=" + immuned +
                ", unitName='" + unitName + '\'' +
                ", immuneTypeName='" + immuneTypeName + '\'' +
                ", planUseDate=" + planUseDate +
                ", materialRequestItemId='" + materialRequestItemId + '\'' +
                ", quantity=" + quantity +
                ", immunePlanDetailId='" + immunePlanDetailId + '\'' +
                ", _parent='" + _parent + '\'' +
                ", ageDay=" + ageDay +
                '}';
    }

    /**
     * Android calls createFromParcel to rebuild an instance, which hands the whole Parcel to the
     * protected constructor. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ImmuneInfo> CREATOR = new Parcelable.Creator<ImmuneInfo>() {
        @Override
        public ImmuneInfo createFromParcel(Parcel in) {
            return new ImmuneInfo(in);
        }

        @Override
        public ImmuneInfo[] newArray(int size) {
            return new ImmuneInfo[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor and readFromParcel. A field added,
     * removed or moved here must change at the same position in both readers, or every later value
     * is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.immuneId);
        dest.writeString(this.zhuxkImmunePlanId);
        dest.writeString(this.immuneName);
        // BigDecimal goes through Java serialization rather than as text, which is why both
        // readers cast the result of readSerializable.
        dest.writeSerializable(this.quantity);
        // Encoded as 1 for true and 0 for false. On reading, any nonzero byte counts as true.
        dest.writeByte(this.immuned ? (byte) 1 : (byte) 0);
        dest.writeString(this.unitName);
        dest.writeString(this.immuneTypeName);
        // A null date is written as -1. For example, with planUseDate unset the long -1 is written
        // and decodes back to null. A Date whose getTime() is exactly -1 also decodes to null.
        dest.writeLong(this.planUseDate != null ? this.planUseDate.getTime() : -1);
        dest.writeString(this.materialRequestItemId);
        dest.writeString(this.immunePlanDetailId);
        dest.writeString(this._parent);
        dest.writeString(this.enterStockId);
        dest.writeInt(this.ageDay);
        dest.writeSerializable(this.stockQuantiy);
        dest.writeSerializable(this.actualQuantity);
    }

    /**
     * Restores this class's own fields starting at immuneId, in the writeToParcel order. It reads
     * no DBData part, so the parcel's read position must already sit at that first string.
     */
    public void readFromParcel(Parcel source) {
        this.immuneId = source.readString();
        this.zhuxkImmunePlanId = source.readString();
        this.immuneName = source.readString();
        this.quantity = (BigDecimal) source.readSerializable();
        this.immuned = source.readByte() != 0;
        this.unitName = source.readString();
        this.immuneTypeName = source.readString();
        long tmpPlanUseDate = source.readLong();
        this.planUseDate = tmpPlanUseDate == -1 ? null : new Date(tmpPlanUseDate);
        this.materialRequestItemId = source.readString();
        this.immunePlanDetailId = source.readString();
        this._parent = source.readString();
        this.enterStockId = source.readString();
        this.ageDay = source.readInt();
        this.stockQuantiy = (BigDecimal) source.readSerializable();
        this.actualQuantity = (BigDecimal) source.readSerializable();
    }

    /**
     * Leaves all reference fields null, immuned false and ageDay 0.
     */
    public ImmuneInfo() {
    }

    /**
     * super(in) has to run first because writeToParcel put the parent's data ahead of immuneId.
     * Skipping it would shift every read that follows.
     */
    protected ImmuneInfo(Parcel in) {
        super(in);
        this.immuneId = in.readString();
        this.zhuxkImmunePlanId = in.readString();
        this.immuneName = in.readString();
        this.quantity = (BigDecimal) in.readSerializable();
        this.immuned = in.readByte() != 0;
        this.unitName = in.readString();
        this.immuneTypeName = in.readString();
        long tmpPlanUseDate = in.readLong();
        this.planUseDate = tmpPlanUseDate == -1 ? null : new Date(tmpPlanUseDate);
        this.materialRequestItemId = in.readString();
        this.immunePlanDetailId = in.readString();
        this._parent = in.readString();
        this.enterStockId = in.readString();
        this.ageDay = in.readInt();
        this.stockQuantiy = (BigDecimal) in.readSerializable();
        this.actualQuantity = (BigDecimal) in.readSerializable();
    }
}
