/*
 * Detail record of one stocking entry: farmer, farm, company, piglet type, breed and strain, with
 * quantity, weight and age in days. It supports parcelling, and writeToParcel, readFromParcel and
 * the Parcel constructor all use the same sequence of twenty-one fields. That sequence starts with
 * uid, farmName and farmId and does not follow the declaration order. readFromParcel refills an
 * existing instance, while the constructor, which CREATOR calls, builds a new one. Both repeat the
 * read sequence, so a field change has to be made in all three methods.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 外围数据明细
 */
public class SmartPigIntoInfo implements Parcelable {

    /**
     * Always the first value written to and read from the Parcel.
     */
    private String uid;

    //入舍信息表id
    private String pigStockingInfoId;

    //入舍记录ID
    private String stockingDetailsStr;

    /**
     * A display name held as given; no code here links it to contractPigletType.
     */
    private String pigletTypeName;


    private String farmerName;

    //运营经理名称
    private String serviceDeptName;

    //入舍日期
    private String stockingDate;

    private String farmerId;

    //smartFarm里面饲养员id
    private String smartFarmId;

    private String companyId;

    //外来猪还是自繁猪
    private String contractPigletType;

    //数量
    private int totalQuantity;

    //厘米猪才有重量
    private double totalWeight;

    //厘米猪才有日龄
    private int ageDays;

    //品种Id
    private String strainId;

    //品种
    private String strainName;

    //猪种Id
    private String breedId;

    //猪种
    private String breedName;

    //猪的性别
    private String sex;

    //厘米猪才有场地
    private String farmId;

    /**
     * Declared last but written second, right after uid; only the method order matters to the
     * Parcel.
     */
    private String farmName;

    /**
     * Plain accessor; the value is stored as given, with no link to farmId.
     */
    public String getSmartFarmId() {
        return smartFarmId;
    }

    public void setSmartFarmId(String smartFarmId) {
        this.smartFarmId = smartFarmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getPigStockingInfoId() {
        return pigStockingInfoId;
    }

    public void setPigStockingInfoId(String pigStockingInfoId) {
        this.pigStockingInfoId = pigStockingInfoId;
    }

    public String getStockingDetailsStr() {
        return stockingDetailsStr;
    }

    public void setStockingDetailsStr(String stockingDetailsStr) {
        this.stockingDetailsStr = stockingDetailsStr;
    }

    public String getPigletTypeName() {
        return pigletTypeName;
    }

    public void setPigletTypeName(String pigletTypeName) {
        this.pigletTypeName = pigletTypeName;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getServiceDeptName() {
        return serviceDeptName;
    }

    public void setServiceDeptName(String serviceDeptName) {
        this.serviceDeptName = serviceDeptName;
    }

    /**
     * The date stays a String and is not parsed or checked here.
     */
    public String getStockingDate() {
        return stockingDate;
    }

    public void setStockingDate(String stockingDate) {
        this.stockingDate = stockingDate;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getContractPigletType() {
        return contractPigletType;
    }

    public void setContractPigletType(String contractPigletType) {
        this.contractPigletType = contractPigletType;
    }

    /**
     * Primitive int, so an unset quantity reads as 0, not null.
     */
    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * Primitive double, so an unset weight reads as 0.0.
     */
    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public int getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(int ageDays) {
        this.ageDays = ageDays;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getStrainId() {
        return strainId;
    }

    public void setStrainId(String strainId) {
        this.strainId = strainId;
    }

    public String getStrainName() {
        return strainName;
    }

    public void setStrainName(String strainName) {
        this.strainName = strainName;
    }


    /**
     * Returns 0 because only strings and primitives are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen leading strings, then the three primitives, then the last five strings.
     * writeString keeps null strings as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.farmName);
        dest.writeString(this.farmId);
        dest.writeString(this.pigStockingInfoId);
        dest.writeString(this.stockingDetailsStr);
        dest.writeString(this.pigletTypeName);
        dest.writeString(this.farmerName);
        dest.writeString(this.serviceDeptName);
        dest.writeString(this.stockingDate);
        dest.writeString(this.farmerId);
        dest.writeString(this.smartFarmId);
        dest.writeString(this.companyId);
        dest.writeString(this.contractPigletType);
        // int and double cannot be null, so absent values travel as 0 and 0.0 and cannot be told
        // apart from real zeros.
        dest.writeInt(this.totalQuantity);
        dest.writeDouble(this.totalWeight);
        dest.writeInt(this.ageDays);

        dest.writeString(this.sex);
        dest.writeString(this.breedId);
        dest.writeString(this.breedName);
        dest.writeString(this.strainId);
        dest.writeString(this.strainName);
    }

    /**
     * Overwrites every field of this instance from the Parcel's current position, using the same
     * order as writeToParcel. The Parcel must already be positioned at the start of this object's
     * data.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.farmName = source.readString();
        this.farmId = source.readString();
        this.pigStockingInfoId = source.readString();
        this.stockingDetailsStr = source.readString();
        this.pigletTypeName = source.readString();
        this.farmerName = source.readString();
        this.serviceDeptName = source.readString();
        this.stockingDate = source.readString();
        this.farmerId = source.readString();
        this.smartFarmId = source.readString();
        this.companyId = source.readString();
        this.contractPigletType = source.readString();
        this.totalQuantity = source.readInt();
        this.totalWeight = source.readDouble();
        this.ageDays = source.readInt();
        this.sex = source.readString();
        this.breedId = source.readString();
        this.breedName = source.readString();
        this.strainId = source.readString();
        this.strainName = source.readString();
    }


    /**
     * Every String field starts null and the numeric fields start at 0.
     */
    public SmartPigIntoInfo() {
    }

    /**
     * Same read sequence as readFromParcel; this is the path CREATOR uses.
     */
    protected SmartPigIntoInfo(Parcel in) {
        this.uid = in.readString();
        this.farmName = in.readString();
        this.farmId = in.readString();
        this.pigStockingInfoId = in.readString();
        this.stockingDetailsStr = in.readString();
        this.pigletTypeName = in.readString();
        this.farmerName = in.readString();
        this.serviceDeptName = in.readString();
        this.stockingDate = in.readString();
        this.farmerId = in.readString();
        this.smartFarmId = in.readString();
        this.companyId = in.readString();
        this.contractPigletType = in.readString();
        this.totalQuantity = in.readInt();
        this.totalWeight = in.readDouble();
        this.ageDays = in.readInt();
        this.sex = in.readString();
        this.breedId = in.readString();
        this.breedName = in.readString();
        this.strainId = in.readString();
        this.strainName = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling; newArray only allocates an empty
     * typed array.
     */
    public static final Creator<SmartPigIntoInfo> CREATOR = new Creator<SmartPigIntoInfo>() {
        @Override
        public SmartPigIntoInfo createFromParcel(Parcel source) {
            return new SmartPigIntoInfo(source);
        }

        @Override
        public SmartPigIntoInfo[] newArray(int size) {
            return new SmartPigIntoInfo[size];
        }
    };
}
