/*
 * Holds five strings for one contract, namely uid, contractId, feed, porker and piglet, and makes
 * them Parcelable. Because every field is a String, writeToParcel and the Parcel constructor only
 * use writeString and readString, always in the order uid, contractId, feed, porker, piglet.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 三高结算设置
 */
public class ContractSangaoSettingModel implements Parcelable {

    private String uid ;
    private String contractId ;
    private String feed ;
    private String porker ;
    private String piglet ;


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

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getPorker() {
        return porker;
    }

    public void setPorker(String porker) {
        this.porker = porker;
    }

    public String getPiglet() {
        return piglet;
    }

    public void setPiglet(String piglet) {
        this.piglet = piglet;
    }


    /**
     * Empty constructor; all five strings start as null.
     */
    public ContractSangaoSettingModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written without names, so the reader relies on position alone; swapping feed and
     * porker here but not in the constructor would quietly swap their values without any error,
     * since both are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.feed);
        dest.writeString(this.porker);
        dest.writeString(this.piglet);
    }

    /**
     * Reads in the same order as writeToParcel; CREATOR calls it to rebuild an instance.
     */
    protected ContractSangaoSettingModel(Parcel in) {
        this.uid = in.readString();
        this.contractId = in.readString();
        this.feed = in.readString();
        this.porker = in.readString();
        this.piglet = in.readString();
    }

    public static final Creator<ContractSangaoSettingModel> CREATOR = new Creator<ContractSangaoSettingModel>() {
        @Override
        public ContractSangaoSettingModel createFromParcel(Parcel source) {
            return new ContractSangaoSettingModel(source);
        }

        @Override
        public ContractSangaoSettingModel[] newArray(int size) {
            return new ContractSangaoSettingModel[size];
        }
    };
}
