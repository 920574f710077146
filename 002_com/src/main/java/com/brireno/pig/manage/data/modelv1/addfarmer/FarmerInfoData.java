/*
 * Describes a farmer: identity, contact and mate details, tenant and organisation, lifecycle, two
 * flags, and an address with a chain of region codes. The object is kept as a DBData row in a
 * Cupboard-mapped local store and passed between Android components as a Parcel. writeToParcel
 * writes the superclass's data first, then 22 fields in declaration order, with the two booleans
 * as single bytes. The protected Parcel constructor reads them back in exactly that order, and
 * CREATOR calls it. Adding a field means adding it at the same position in both methods.
 */
package com.brireno.pig.manage.data.modelv1.addfarmer;

import android.os.Parcel;

import com.torradex.app.basic.androidboot.utils.DBData;

import nl.qbusict.cupboard.annotation.Column;

public class FarmerInfoData extends DBData {
    /**
     * uid is the key that both getUid and getUniqualId return.
     */
    private String uid;
    private String farmerNo;
    private String name;
    private String gender;
    private String idCardNumber;
    /**
     * phoneAreaCode is kept apart from mobile, and nothing here joins or validates the two.
     */
    private String phoneAreaCode;
    private String mobile;
    private String mateName;
    private String mateMobile;
    private String tenantId;
    private String organizeId;
    private String organizeName;
    private String lifecycleId;
    // "foreign" is an SQL keyword: the local store keeps it under another column name
    @Column("isForeign")
    private boolean foreign;
    /**
     * enablePigpen, like foreign, is a primitive boolean, so it defaults to false and can never be
     * null.
     */
    private boolean enablePigpen;
    private String address;
    /**
     * The region codes are independent strings. Nothing here checks that a city code lies inside
     * the chosen province, or that the chain is filled from the top down.
     */
    private String addressProvCode;
    private String addressCityCode;
    private String addressCountyCode;
    private String addressTownCode;
    private String addressVillageCode;
    private String addressGroupCode;

    /**
     * Overrides the superclass's getUid, so code working on the base type and getUniqualId both
     * get this uid field.
     */
    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerNo() {
        return farmerNo;
    }

    public void setFarmerNo(String farmerNo) {
        this.farmerNo = farmerNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMateName() {
        return mateName;
    }

    public void setMateName(String mateName) {
        this.mateName = mateName;
    }

    public String getMateMobile() {
        return mateMobile;
    }

    public void setMateMobile(String mateMobile) {
        this.mateMobile = mateMobile;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getLifecycleId() {
        return lifecycleId;
    }

    public void setLifecycleId(String lifecycleId) {
        this.lifecycleId = lifecycleId;
    }

    public boolean isForeign() {
        return foreign;
    }

    public void setForeign(boolean foreign) {
        this.foreign = foreign;
    }

    public boolean isEnablePigpen() {
        return enablePigpen;
    }

    public void setEnablePigpen(boolean enablePigpen) {
        this.enablePigpen = enablePigpen;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressProvCode() {
        return addressProvCode;
    }

    public void setAddressProvCode(String addressProvCode) {
        this.addressProvCode = addressProvCode;
    }

    public String getAddressCityCode() {
        return addressCityCode;
    }

    public void setAddressCityCode(String addressCityCode) {
        this.addressCityCode = addressCityCode;
    }

    public String getAddressCountyCode() {
        return addressCountyCode;
    }

    public void setAddressCountyCode(String addressCountyCode) {
        this.addressCountyCode = addressCountyCode;
    }

    public String getAddressTownCode() {
        return addressTownCode;
    }

    public void setAddressTownCode(String addressTownCode) {
        this.addressTownCode = addressTownCode;
    }

    public String getAddressVillageCode() {
        return addressVillageCode;
    }

    public void setAddressVillageCode(String addressVillageCode) {
        this.addressVillageCode = addressVillageCode;
    }

    public String getAddressGroupCode() {
        return addressGroupCode;
    }

    public void setAddressGroupCode(String addressGroupCode) {
        this.addressGroupCode = addressGroupCode;
    }

    /** Key of the row in the lists the app shows. */
    public String getUniqualId() {
        // Goes through getUid rather than the field, so a subclass that overrides getUid changes
        // this key as well.
        return getUid();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and bytes and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's data must come first, because the Parcel constructor calls super(in)
        // before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.farmerNo);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.idCardNumber);
        dest.writeString(this.phoneAreaCode);
        dest.writeString(this.mobile);
        dest.writeString(this.mateName);
        dest.writeString(this.mateMobile);
        dest.writeString(this.tenantId);
        dest.writeString(this.organizeId);
        dest.writeString(this.organizeName);
        dest.writeString(this.lifecycleId);
        // Each flag is written as one byte: 1 for true and 0 for false.
        dest.writeByte(this.foreign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enablePigpen ? (byte) 1 : (byte) 0);
        // The address strings follow the two flag bytes, and their position must match the reads
        // in the Parcel constructor.
        dest.writeString(this.address);
        dest.writeString(this.addressProvCode);
        dest.writeString(this.addressCityCode);
        dest.writeString(this.addressCountyCode);
        dest.writeString(this.addressTownCode);
        dest.writeString(this.addressVillageCode);
        dest.writeString(this.addressGroupCode);
    }

    public FarmerInfoData() {
    }

    protected FarmerInfoData(Parcel in) {
        // Reads in exactly the order writeToParcel writes. A read out of step would, for example,
        // put mobile into phoneAreaCode and shift every later field.
        super(in);
        this.uid = in.readString();
        this.farmerNo = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.idCardNumber = in.readString();
        this.phoneAreaCode = in.readString();
        this.mobile = in.readString();
        this.mateName = in.readString();
        this.mateMobile = in.readString();
        this.tenantId = in.readString();
        this.organizeId = in.readString();
        this.organizeName = in.readString();
        this.lifecycleId = in.readString();
        // Any nonzero byte reads as true, so a byte of 2 would also give true; only 0 gives false.
        this.foreign = in.readByte() != 0;
        this.enablePigpen = in.readByte() != 0;
        this.address = in.readString();
        this.addressProvCode = in.readString();
        this.addressCityCode = in.readString();
        this.addressCountyCode = in.readString();
        this.addressTownCode = in.readString();
        this.addressVillageCode = in.readString();
        this.addressGroupCode = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild FarmerInfoData objects and
     * arrays from a Parcel.
     */
    public static final Creator<FarmerInfoData> CREATOR = new Creator<FarmerInfoData>() {
        @Override
        public FarmerInfoData createFromParcel(Parcel source) {
            return new FarmerInfoData(source);
        }

        @Override
        public FarmerInfoData[] newArray(int size) {
            return new FarmerInfoData[size];
        }
    };
}
