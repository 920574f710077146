/*
 * Holds one piglet price entry linked to a contract: three string ids plus staAvgWeight, basePrice
 * and floatPrice as BigDecimal. It is Parcelable. writeToParcel writes the strings first and then
 * the three amounts through Java serialization, and the Parcel constructor reads them back in that
 * order. CREATOR is the entry point Android uses to rebuild it from a Parcel.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 仔猪价格
 */
public class ContractPigletPricesModel implements Parcelable {

    private String uid ;
    private String contractId ;
    private String pigPriceId ;
    private BigDecimal staAvgWeight ;
    private BigDecimal basePrice ;
    private BigDecimal floatPrice ;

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

    public BigDecimal getStaAvgWeight() {
        return staAvgWeight;
    }

    public void setStaAvgWeight(BigDecimal staAvgWeight) {
        this.staAvgWeight = staAvgWeight;
    }

    public BigDecimal getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(BigDecimal basePrice) {
        this.basePrice = basePrice;
    }

    public BigDecimal getFloatPrice() {
        return floatPrice;
    }

    public void setFloatPrice(BigDecimal floatPrice) {
        this.floatPrice = floatPrice;
    }


    /**
     * Empty constructor; all six fields start as null until the setters run.
     */
    public ContractPigletPricesModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence uid, contractId, pigPriceId, staAvgWeight, basePrice, floatPrice must match the
     * Parcel constructor exactly, because the Parcel keeps values by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.pigPriceId);
        // Serialization keeps each BigDecimal's scale, so a price of 3.20 comes back as 3.20.
        dest.writeSerializable(this.staAvgWeight);
        dest.writeSerializable(this.basePrice);
        dest.writeSerializable(this.floatPrice);
    }

    protected ContractPigletPricesModel(Parcel in) {
        this.uid = in.readString();
        this.contractId = in.readString();
        this.pigPriceId = in.readString();
        // The cast restores the serialized object; if this position held a string from a reordered
        // writer, the read would fail instead of yielding a number.
        this.staAvgWeight = (BigDecimal) in.readSerializable();
        this.basePrice = (BigDecimal) in.readSerializable();
        this.floatPrice = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<ContractPigletPricesModel> CREATOR = new Parcelable.Creator<ContractPigletPricesModel>() {
        @Override
        public ContractPigletPricesModel createFromParcel(Parcel source) {
            return new ContractPigletPricesModel(source);
        }

        @Override
        public ContractPigletPricesModel[] newArray(int size) {
            return new ContractPigletPricesModel[size];
        }
    };
}
