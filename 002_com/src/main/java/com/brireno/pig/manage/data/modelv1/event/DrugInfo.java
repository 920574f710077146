/*
 * Describes a drug with a main and a second unit, their ids, quantities and stocks, a conversion
 * factor, a use unit, a used flag and a parent key, built on DBData and parceled for Android.
 * writeToParcel lets DBData write first and then appends fourteen fields. The Parcel constructor
 * reads them back after super(in) in the identical order. readFromParcel repeats the same read
 * sequence without the DBData part. The BigDecimal values travel through
 * writeSerializable/readSerializable, so each is sent in Java serialized form and cast back on
 * read.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;

public class DrugInfo extends DBData {

    private String drugId;
    private String drugName;
    private String mainUnit;
    private BigDecimal mainUnitQuantity;
    /**
     * Unit ids are primitive ints, 0 when unset, and are moved with writeInt/readInt.
     */
    private int secondUnitId;
    private String secondUnit;
    private BigDecimal secondUnitQuantity;
    private BigDecimal mainStock;
    private BigDecimal secondStock;
    /**
     * Only stored and parceled here. No method in this class applies it to the quantities or
     * stocks.
     */
    private BigDecimal factor;
    private int mainUnitId;
    private String employUnit;


    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    /**
     * Parceled as a single byte, 1 for true and 0 for false. The read side treats any non-zero
     * byte as true.
     */
    private boolean used;

    public String get_parent() {
        return _parent;
    }

    public void set_parent(String _parent) {
        this._parent = _parent;
    }

    /**
     * Parent key, written last, after the used byte.
     */
    private String _parent;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    @Override
    public String toString() {
        // Returns null when drugName is unset, so String.valueOf on the object then yields "null".
        return drugName;
    }

    public BigDecimal getSecondStock() {
        return secondStock;
    }

    public void setSecondStock(BigDecimal secondStock) {
        this.secondStock = secondStock;
    }

    public BigDecimal getMainStock() {
        return mainStock;
    }

    public void setMainStock(BigDecimal mainStock) {
        this.mainStock = mainStock;
    }

    public BigDecimal getSecondUnitQuantity() {
        return secondUnitQuantity;
    }

    public void setSecondUnitQuantity(BigDecimal secondUnitQuantity) {
        this.secondUnitQuantity = secondUnitQuantity;
    }

    public String getSecondUnit() {
        return secondUnit;
    }

    public void setSecondUnit(String secondUnit) {
        this.secondUnit = secondUnit;
    }

    public BigDecimal getMainUnitQuantity() {
        return mainUnitQuantity;
    }

    public void setMainUnitQuantity(BigDecimal mainUnitQuantity) {
        this.mainUnitQuantity = mainUnitQuantity;
    }

    public String getMainUnit() {
        return mainUnit;
    }

    public void setMainUnit(String mainUnit) {
        this.mainUnit = mainUnit;
    }

    public String getEmployUnit() {
        return employUnit;
    }

    public void setEmployUnit(String employUnit) {
        this.employUnit = employUnit;
    }


    public BigDecimal getFactor() {
        return factor;
    }

    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public int getMainUnitId() {
        return mainUnitId;
    }

    public void setMainUnitId(int mainUnitId) {
        this.mainUnitId = mainUnitId;
    }

    public int getSecondUnitId() {
        return secondUnitId;
    }

    public void setSecondUnitId(int secondUnitId) {
        this.secondUnitId = secondUnitId;
    }

    public DrugInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.drugId);
        dest.writeString(this.drugName);
        dest.writeString(this.mainUnit);
        // writeSerializable accepts null and readSerializable then returns null, so the BigDecimal
        // casts on the read side also work for unset quantities, stocks and factor.
        dest.writeSerializable(this.mainUnitQuantity);
        dest.writeInt(this.secondUnitId);
        dest.writeString(this.secondUnit);
        dest.writeSerializable(this.secondUnitQuantity);
        dest.writeSerializable(this.mainStock);
        dest.writeSerializable(this.secondStock);
        dest.writeSerializable(this.factor);
        // mainUnitId comes after factor here even though secondUnitId comes before secondUnit.
        // Both read sequences follow this exact interleaving.
        dest.writeInt(this.mainUnitId);
        dest.writeString(this.employUnit);
        dest.writeByte(this.used ? (byte) 1 : (byte) 0);
        dest.writeString(this._parent);
    }

    /**
     * Mirrors the constructor's reads without calling super. It starts at drugId, so the Parcel
     * must already be past the DBData part, or every field would shift.
     */
    public void readFromParcel(Parcel source) {
        this.drugId = source.readString();
        this.drugName = source.readString();
        this.mainUnit = source.readString();
        this.mainUnitQuantity = (BigDecimal) source.readSerializable();
        this.secondUnitId = source.readInt();
        this.secondUnit = source.readString();
        this.secondUnitQuantity = (BigDecimal) source.readSerializable();
        this.mainStock = (BigDecimal) source.readSerializable();
        this.secondStock = (BigDecimal) source.readSerializable();
        this.factor = (BigDecimal) source.readSerializable();
        this.mainUnitId = source.readInt();
        this.employUnit = source.readString();
        this.used = source.readByte() != 0;
        this._parent = source.readString();
    }

    /**
     * Adding a field means adding it at the same position in three places: writeToParcel, this
     * constructor and readFromParcel. Otherwise every later field reads the wrong value.
     */
    protected DrugInfo(Parcel in) {
        super(in);
        this.drugId = in.readString();
        this.drugName = in.readString();
        this.mainUnit = in.readString();
        this.mainUnitQuantity = (BigDecimal) in.readSerializable();
        this.secondUnitId = in.readInt();
        this.secondUnit = in.readString();
        this.secondUnitQuantity = (BigDecimal) in.readSerializable();
        this.mainStock = (BigDecimal) in.readSerializable();
        this.secondStock = (BigDecimal) in.readSerializable();
        this.factor = (BigDecimal) in.readSerializable();
        this.mainUnitId = in.readInt();
        this.employUnit = in.readString();
        this.used = in.readByte() != 0;
        this._parent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls createFromParcel to rebuild a DrugInfo through the protected
     * constructor, and newArray to allocate typed arrays. The field must keep the name CREATOR.
     */
    public static final Parcelable.Creator<DrugInfo> CREATOR = new Parcelable.Creator<DrugInfo>() {
        @Override
        public DrugInfo createFromParcel(Parcel source) {
            return new DrugInfo(source);
        }

        @Override
        public DrugInfo[] newArray(int size) {
            return new DrugInfo[size];
        }
    };
}
