/*
 * Holds one contract price for a materiel id, with a ddId string and an Integer sort value, and
 * makes it Parcelable. writeToParcel and the Parcel constructor share one field order: three
 * strings, contractPrice as a serialized BigDecimal, then ddId and sort. CREATOR hands each
 * incoming Parcel to that constructor.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ContractPricesModel implements Parcelable {

    private String uid ;
    private String contractId ;
    private String materielId ;
    private BigDecimal contractPrice ;
    private String ddId ;
    private Integer sort ;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public BigDecimal getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(BigDecimal contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Empty constructor; all fields start as null, sort included, so a sort never set is null
     * rather than 0.
     */
    public ContractPricesModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ddId is written after contractPrice, not with the other strings; the reader follows the same
     * order, and moving either line alone would hand the wrong value to each later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.materielId);
        dest.writeSerializable(this.contractPrice);
        dest.writeString(this.ddId);
        // writeValue tags the Integer, so a null sort comes back as null instead of 0.
        dest.writeValue(this.sort);
    }

    protected ContractPricesModel(Parcel in) {
        this.uid = in.readString();
        this.contractId = in.readString();
        this.materielId = in.readString();
        // The cast restores the BigDecimal that was written with writeSerializable at this same
        // position.
        this.contractPrice = (BigDecimal) in.readSerializable();
        this.ddId = in.readString();
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContractPricesModel> CREATOR = new Parcelable.Creator<ContractPricesModel>() {
        @Override
        public ContractPricesModel createFromParcel(Parcel source) {
            return new ContractPricesModel(source);
        }

        @Override
        public ContractPricesModel[] newArray(int size) {
            return new ContractPricesModel[size];
        }
    };
}
