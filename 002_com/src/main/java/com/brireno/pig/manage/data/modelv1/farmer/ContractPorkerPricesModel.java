/*
 * Holds one entry of a contract's tiered fattening-pig prices, made up of three string ids, a
 * level string, minWeight and maxWeight as whole numbers, and a BigDecimal price. It is
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order, and CREATOR
 * routes incoming parcels to that constructor, so the writer and the reader must always change
 * together.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 育肥猪阶梯价格
 */
public class ContractPorkerPricesModel implements Parcelable {

    private String uid ;
    private String contractId ;
    private String pigPriceId ;
    private String level ;
    private Integer minWeight ;
    private Integer maxWeight ;
    private BigDecimal price ;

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

    public String getPigPriceId() {
        return pigPriceId;
    }

    public void setPigPriceId(String pigPriceId) {
        this.pigPriceId = pigPriceId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(Integer minWeight) {
        this.minWeight = minWeight;
    }

    public Integer getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(Integer maxWeight) {
        this.maxWeight = maxWeight;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }


    /**
     * Empty constructor; every field, the weight bounds included, starts as null.
     */
    public ContractPorkerPricesModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * minWeight and maxWeight go through writeValue, so null stays distinct from 0; price is
     * serialized, so its scale survives the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.pigPriceId);
        dest.writeString(this.level);
        dest.writeValue(this.minWeight);
        dest.writeValue(this.maxWeight);
        dest.writeSerializable(this.price);
    }

    protected ContractPorkerPricesModel(Parcel in) {
        this.uid = in.readString();
        this.contractId = in.readString();
        this.pigPriceId = in.readString();
        this.level = in.readString();
        // The cast expects an Integer tag here; a reordered writer would put a string or
        // serialized value at this position and the cast would throw.
        this.minWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<ContractPorkerPricesModel> CREATOR = new Parcelable.Creator<ContractPorkerPricesModel>() {
        @Override
        public ContractPorkerPricesModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the seven fields in write order.
            return new ContractPorkerPricesModel(source);
        }

        @Override
        public ContractPorkerPricesModel[] newArray(int size) {
            return new ContractPorkerPricesModel[size];
        }
    };
}
