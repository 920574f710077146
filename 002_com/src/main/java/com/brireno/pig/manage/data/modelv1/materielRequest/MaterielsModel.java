/*
 * Describes one material item: ids, type, code, names, a large and a small unit with their display
 * names, a unit factor, price, a feed-phase flag, two quantities and an optional DrugItemBean. It
 * implements Parcelable so it can be passed between Android components. writeToParcel, the Parcel
 * constructor and readFromParcel must handle the same fields in the same order. The two UI flags
 * isChecked and isExpand are not part of that sequence.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.biz.parter.data.feeding.bean.DrugItemBean;

import java.math.BigDecimal;

/**
 * 物资的信息。此处必须使用分谷表的字段。
 */

public class MaterielsModel implements Parcelable {

    /**
     * These two flags are never written to the parcel, so a copy rebuilt through CREATOR always
     * has them false, whatever the sender had.
     */
    private boolean isChecked;
    private boolean isExpand;
    /**
     * Written last by writeToParcel with writeParcelable, so DrugItemBean must itself be
     * Parcelable; a null bean is written and read back as null.
     */
    private DrugItemBean drugItemBean;
    private String uid;
    private String ddId;
    private String type;
    private String code;
    private String name;
    private String ddName;
    /**
     * unit and secondaryUnit are paired with unitName, secondaryUnitName and unitFactor; this
     * class never applies unitFactor itself.
     */
    private String unit;   //大单位
    private String secondaryUnit;  //小单位
    private String unitName;
    private String secondaryUnitName;
    private BigDecimal unitFactor;
    private BigDecimal price;
    /**
     * Boxed Boolean, written with writeValue so that null, true and false all survive parcelling.
     */
    private Boolean currentFeedPhase;

    /**
     * quantity and secondaryQuantity are stored independently; setting one never updates the
     * other.
     */
    private BigDecimal quantity;
    private BigDecimal secondaryQuantity;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public DrugItemBean getDrugItemBean() {
        return drugItemBean;
    }

    public void setDrugItemBean(DrugItemBean drugItemBean) {
        this.drugItemBean = drugItemBean;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public BigDecimal getUnitFactor() {
        return unitFactor;
    }

    public void setUnitFactor(BigDecimal unitFactor) {
        this.unitFactor = unitFactor;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSecondaryUnitName() {
        return secondaryUnitName;
    }

    public void setSecondaryUnitName(String secondaryUnitName) {
        this.secondaryUnitName = secondaryUnitName;
    }

    public Boolean getCurrentFeedPhase() {
        return currentFeedPhase;
    }

    public void setCurrentFeedPhase(Boolean currentFeedPhase) {
        this.currentFeedPhase = currentFeedPhase;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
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

    /**
     * Needs to be declared explicitly: because a Parcel constructor exists, Java supplies no
     * default constructor, and code creating an empty model would not compile.
     */
    public MaterielsModel() {
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel layout: ten strings, unitFactor and price,
     * currentFeedPhase, the two quantities, then drugItemBean. Both readers below follow exactly
     * this order. A new field must go in at the same position in all three methods; otherwise
     * every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.ddId);
        dest.writeString(this.type);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.ddName);
        dest.writeString(this.unit);
        dest.writeString(this.secondaryUnit);
        dest.writeString(this.unitName);
        dest.writeString(this.secondaryUnitName);
        // BigDecimal is not Parcelable, so it goes through Java serialization. That keeps both its
        // scale and a null value, at the cost of more bytes.
        dest.writeSerializable(this.unitFactor);
        dest.writeSerializable(this.price);
        dest.writeValue(this.currentFeedPhase);
        dest.writeSerializable(this.quantity);
        dest.writeSerializable(this.secondaryQuantity);
        // Passes the caller's flags on, so the nested bean is written under the same write flags.
        dest.writeParcelable(this.drugItemBean, flags);
    }

    /**
     * Refills an existing instance, reading in the same order as writeToParcel. Unlike the
     * constructor, it leaves isChecked and isExpand as they were, because they are not in the
     * parcel.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.ddId = source.readString();
        this.type = source.readString();
        this.code = source.readString();
        this.name = source.readString();
        this.ddName = source.readString();
        this.unit = source.readString();
        this.secondaryUnit = source.readString();
        this.unitName = source.readString();
        this.secondaryUnitName = source.readString();
        this.unitFactor = (BigDecimal) source.readSerializable();
        this.price = (BigDecimal) source.readSerializable();
        // readValue needs a class loader to rebuild the boxed value, and it returns null when null
        // was written.
        this.currentFeedPhase = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.quantity = (BigDecimal) source.readSerializable();
        this.secondaryQuantity = (BigDecimal) source.readSerializable();
        // The DrugItemBean class loader lets the nested object be found and rebuilt; a null bean
        // written earlier comes back as null.
        this.drugItemBean = source.readParcelable(DrugItemBean.class.getClassLoader());
    }

    /**
     * Called by CREATOR; it repeats the reading sequence of readFromParcel, so the two must change
     * together.
     */
    protected MaterielsModel(Parcel in) {
        this.uid = in.readString();
        this.ddId = in.readString();
        this.type = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.ddName = in.readString();
        this.unit = in.readString();
        this.secondaryUnit = in.readString();
        this.unitName = in.readString();
        this.secondaryUnitName = in.readString();
        this.unitFactor = (BigDecimal) in.readSerializable();
        this.price = (BigDecimal) in.readSerializable();
        this.currentFeedPhase = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.quantity = (BigDecimal) in.readSerializable();
        this.secondaryQuantity = (BigDecimal) in.readSerializable();
        this.drugItemBean = in.readParcelable(DrugItemBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances; newArray only
     * allocates an array of the given size, with every slot null.
     */
    public static final Parcelable.Creator<MaterielsModel> CREATOR = new Parcelable.Creator<MaterielsModel>() {
        @Override
        public MaterielsModel createFromParcel(Parcel source) {
            return new MaterielsModel(source);
        }

        @Override
        public MaterielsModel[] newArray(int size) {
            return new MaterielsModel[size];
        }
    };
}
