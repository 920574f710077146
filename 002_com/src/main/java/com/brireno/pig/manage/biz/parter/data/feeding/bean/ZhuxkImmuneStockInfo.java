/*
 * Holds one drug's stock record for an immune task: the name and type, the age in days, whether it
 * is already immunized, the planned use date, the planned, stock and input-limit quantities, the
 * request and stock-entry ids, the unit and the count the user typed. ImmuneDrugNewAdapter reads
 * the quantities to bound, pre-fill and label its input field, and writes userInputCount on every
 * edit; NoUseCompleteAdapter shows only the name. The Parcel form follows the DBData part with
 * these fields in one fixed order that writeToParcel, the Parcel constructor and readFromParcel
 * must share.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;
import java.util.Date;

public class ZhuxkImmuneStockInfo extends DBData {
    private String immuneId;
    private String immuneName;

    private String immuneTypeName;

    /**
     * Boxed so it can be null; writeValue and readValue carry the null through the Parcel.
     */
    private Integer ageDay;

    /**
     * Picks the pre-filled count in a selected single task: quantity when true, stockQuantity when
     * false.
     */
    private boolean immuned;
    private Date planUseDate;
    //计划使用数量
    private BigDecimal quantity;

    //库存数量
    private BigDecimal stockQuantity;

    /**
     * Upper bound of the count field's input filter in ImmuneDrugNewAdapter, which receives it as
     * text with a lower bound of 0; for example, 12.5 becomes "12.5".
     */
    private BigDecimal inputStockQuantity;

    private String materialRequestItemId;

    private String enterStockId;

    private String unitName;
//    用户输入数量
    private String userInputCount;

    public BigDecimal getInputStockQuantity() {
        return inputStockQuantity;
    }

    public void setInputStockQuantity(BigDecimal inputStockQuantity) {
        this.inputStockQuantity = inputStockQuantity;
    }

    public String getMaterialRequestItemId() {
        return materialRequestItemId;
    }

    public void setMaterialRequestItemId(String materialRequestItemId) {
        this.materialRequestItemId = materialRequestItemId;
    }

    public String getEnterStockId() {
        return enterStockId;
    }

    public void setEnterStockId(String enterStockId) {
        this.enterStockId = enterStockId;
    }

    /**
     * Raw text from the count field, set on every edit, so it can be empty or a partial number. An
     * empty or null value makes the field bind empty and, when the task is unselected, hides
     * view_line_tag.
     */
    public String getUserInputCount() {
        return userInputCount;
    }

    public void setUserInputCount(String userInputCount) {
        this.userInputCount = userInputCount;
    }

    public String getImmuneName() {
        return immuneName;
    }

    public void setImmuneName(String immuneName) {
        this.immuneName = immuneName;
    }

    public String getImmuneTypeName() {
        return immuneTypeName;
    }

    public void setImmuneTypeName(String immuneTypeName) {
        this.immuneTypeName = immuneTypeName;
    }

    public Integer getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(Integer ageDay) {
        this.ageDay = ageDay;
    }

    public boolean isImmuned() {
        return immuned;
    }

    public void setImmuned(boolean immuned) {
        this.immuned = immuned;
    }

    public Date getPlanUseDate() {
        return planUseDate;
    }

    public void setPlanUseDate(Date planUseDate) {
        this.planUseDate = planUseDate;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    /**
     * Shown in the 库存 label, and used as the pre-fill for a selected single task that is not yet
     * immunized.
     */
    public BigDecimal getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(BigDecimal stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getImmuneId() {
        return immuneId;
    }

    public void setImmuneId(String immuneId) {
        this.immuneId = immuneId;
    }

    public ZhuxkImmuneStockInfo() {
    }

    protected ZhuxkImmuneStockInfo(Parcel in) {
        super(in);
        this.immuneId = in.readString();
        this.immuneName = in.readString();
        this.immuneTypeName = in.readString();
        this.ageDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.immuned = in.readByte() != 0;
        long tmpPlanUseDate = in.readLong();
        // -1 marks a missing date, matching writeToParcel.
        this.planUseDate = tmpPlanUseDate == -1 ? null : new Date(tmpPlanUseDate);
        // BigDecimal goes through Java serialization, which keeps the scale exactly (2.50 stays
        // 2.50) and allows null.
        this.quantity = (BigDecimal) in.readSerializable();
        this.stockQuantity = (BigDecimal) in.readSerializable();
        this.inputStockQuantity=(BigDecimal) in.readSerializable();
        this.materialRequestItemId=in.readString();
        this.enterStockId=in.readString();
        this.unitName = in.readString();
        this.userInputCount = in.readString();


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.immuneId);
        dest.writeString(this.immuneName);
        dest.writeString(this.immuneTypeName);
        dest.writeValue(this.ageDay);
        dest.writeByte(this.immuned ? (byte) 1 : (byte) 0);
        // Null dates are written as -1, so a real date at -1 ms reads back as null.
        dest.writeLong(this.planUseDate != null ? this.planUseDate.getTime() : -1);
        dest.writeSerializable(this.quantity);
        dest.writeSerializable(this.stockQuantity);
        dest.writeSerializable(this.inputStockQuantity);
        dest.writeString(this.materialRequestItemId);
        dest.writeString(this.enterStockId);
        dest.writeString(this.unitName);
        // userInputCount is parceled too, so typed counts survive a Parcel round trip.
        dest.writeString(this.userInputCount);
    }

    /**
     * Uses the same order as the Parcel constructor without the DBData part, and fills an existing
     * object in place.
     */
    public void readFromParcel(Parcel source) {
        this.immuneId = source.readString();
        this.immuneName = source.readString();
        this.immuneTypeName = source.readString();
        this.ageDay = (Integer) source.readValue(Integer.class.getClassLoader());
        this.immuned = source.readByte() != 0;
        long tmpPlanUseDate = source.readLong();
        this.planUseDate = tmpPlanUseDate == -1 ? null : new Date(tmpPlanUseDate);
        this.quantity = (BigDecimal) source.readSerializable();
        this.stockQuantity = (BigDecimal) source.readSerializable();
        this.inputStockQuantity=(BigDecimal) source.readSerializable();
        this.materialRequestItemId=source.readString();
        this.enterStockId=source.readString();
        this.unitName = source.readString();
        this.userInputCount = source.readString();
    }

    public static final Parcelable.Creator<ZhuxkImmuneStockInfo> CREATOR = new Parcelable.Creator<ZhuxkImmuneStockInfo>() {
        @Override
        public ZhuxkImmuneStockInfo createFromParcel(Parcel source) {
            return new ZhuxkImmuneStockInfo(source);
        }

        @Override
        public ZhuxkImmuneStockInfo[] newArray(int size) {
            return new ZhuxkImmuneStockInfo[size];
        }
    };
}
