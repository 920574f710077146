/*
 * Holds one care alert row about a farmer, with its contract, care type, average weight and bought
 * date, and makes it Parcelable. writeToParcel and the Parcel constructor agree on a fixed field
 * order, with the Date carried as epoch milliseconds.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class CareFarmerAlertInfo implements Parcelable {
    private String farmerName;
    private String farmerId;
    private String contractsId;
    private String contractsName;
    private String careType;
    /**
     * A primitive double, so it is 0.0 when never set and can never be null in the parcel.
     */
    private double avgWeight;
    private Date boughtDate;

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getContractsId() {
        return contractsId;
    }

    public void setContractsId(String contractsId) {
        this.contractsId = contractsId;
    }

    public String getContractsName() {
        return contractsName;
    }

    public void setContractsName(String contractsName) {
        this.contractsName = contractsName;
    }

    public String getCareType() {
        return careType;
    }

    public void setCareType(String careType) {
        this.careType = careType;
    }

    public double getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(double avgWeight) {
        this.avgWeight = avgWeight;
    }

    public Date getBoughtDate() {
        return boughtDate;
    }

    public void setBoughtDate(Date boughtDate) {
        this.boughtDate = boughtDate;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads what writeToParcel
     * wrote.
     */
    public static final Creator<CareFarmerAlertInfo> CREATOR = new Creator<CareFarmerAlertInfo>() {
        @Override
        public CareFarmerAlertInfo createFromParcel(Parcel in) {
            return new CareFarmerAlertInfo(in);
        }

        @Override
        public CareFarmerAlertInfo[] newArray(int size) {
            return new CareFarmerAlertInfo[size];
        }
    };

    /**
     * The order must match the Parcel constructor: five strings, then the double, then the date as
     * a long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(farmerName);
        dest.writeString(farmerId);
        dest.writeString(contractsId);
        dest.writeString(contractsName);
        dest.writeString(careType);
        dest.writeDouble(avgWeight);
        // A missing date is encoded as -1. For example, new Date(1000) is written as 1000, while
        // null is written as -1.
        dest.writeLong(boughtDate != null ? boughtDate.getTime() : -1);
    }

    public CareFarmerAlertInfo() {
    }

    protected CareFarmerAlertInfo(Parcel in) {
        this.farmerName = in.readString();
        this.farmerId = in.readString();
        this.contractsId = in.readString();
        this.contractsName = in.readString();
        this.careType = in.readString();
        this.avgWeight = in.readDouble();
        // Reverses the -1 marker so a null boughtDate stays null; any other value, such as 1000,
        // becomes new Date(1000).
        long tmpBoughtDate = in.readLong();
        this.boughtDate = tmpBoughtDate == -1 ? null : new Date(tmpBoughtDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
