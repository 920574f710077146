/*
 * Holds one line of a material request: material id, unit price, two quantities, a large and a
 * small unit plus the unit chosen on screen, purpose, type, an extra-immune flag and a note. It is
 * Parcelable, and writeToParcel and the Parcel constructor move all eleven fields in one fixed
 * order, so every value set here survives being passed between components.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MaterielsRequestListModel implements Parcelable {

    /**
     * materialId : string
     * unitPrice : 0
     * secondaryQuantity : 0
     * purpose : string
     * type : string
     * isExtraImmune : true
     * instruction: 备注
     */

    private String materialId;
    private BigDecimal unitPrice;
    private BigDecimal quantity;
    private String unit;   //大单位
    private String secondaryUnit;  //小单位

    /**
     * Holds whichever unit was selected; nothing here checks that it equals unit or secondaryUnit.
     */
    private String currentUnit;  //当前页面选择的单位

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSecondaryUnit() {
        return secondaryUnit;
    }

    public void setSecondaryUnit(String secondaryUnit) {
        this.secondaryUnit = secondaryUnit;
    }

    public String getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
    }

    /**
     * These fields are declared after the first accessors, but declaration order has no effect:
     * the parcel order is set only by writeToParcel.
     */
    private String purpose;
    private String type;
    private BigDecimal secondaryQuantity;
    /**
     * Boxed Boolean that stays null until set; its accessors drop the is prefix, so bean-style
     * tools see a property named extraImmune.
     */
    private Boolean isExtraImmune;
    private String instruction;  //备注

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(BigDecimal secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public Boolean getExtraImmune() {
        return isExtraImmune;
    }

    public void setExtraImmune(Boolean extraImmune) {
        isExtraImmune = extraImmune;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, and the Parcel constructor reads the fields back
        // in exactly this sequence. A field added in only one place, or at a different position,
        // shifts every later value.
        dest.writeString(this.materialId);
        // BigDecimal goes through Java serialization because it is not Parcelable; null and scale
        // are both kept.
        dest.writeSerializable(this.unitPrice);
        dest.writeSerializable(this.quantity);
        dest.writeString(this.unit);
        dest.writeString(this.secondaryUnit);
        dest.writeString(this.currentUnit);
        dest.writeString(this.purpose);
        dest.writeString(this.type);
        dest.writeSerializable(this.secondaryQuantity);
        // writeValue keeps the null case of the boxed flag.
        dest.writeValue(this.isExtraImmune);
        dest.writeString(this.instruction);
    }

    /**
     * Declared explicitly because the Parcel constructor below stops Java from supplying a default
     * one.
     */
    public MaterielsRequestListModel() {
    }

    /**
     * Reads the values in the same order writeToParcel wrote them.
     */
    protected MaterielsRequestListModel(Parcel in) {
        this.materialId = in.readString();
        this.unitPrice = (BigDecimal) in.readSerializable();
        this.quantity = (BigDecimal) in.readSerializable();
        this.unit = in.readString();
        this.secondaryUnit = in.readString();
        this.currentUnit = in.readString();
        this.purpose = in.readString();
        this.type = in.readString();
        this.secondaryQuantity = (BigDecimal) in.readSerializable();
        this.isExtraImmune = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.instruction = in.readString();
    }

    /**
     * Android looks up this static field by its name, CREATOR, to rebuild instances.
     */
    public static final Parcelable.Creator<MaterielsRequestListModel> CREATOR = new Parcelable.Creator<MaterielsRequestListModel>() {
        @Override
        public MaterielsRequestListModel createFromParcel(Parcel source) {
            return new MaterielsRequestListModel(source);
        }

        @Override
        public MaterielsRequestListModel[] newArray(int size) {
            return new MaterielsRequestListModel[size];
        }
    };
}
