/*
 * Carries one farmer save request as a mutable bean that can also be passed between Android
 * components as a Parcelable. Callers fill it through the setters. writeToParcel then flattens the
 * eight fields in a fixed order. Both the Parcel constructor, used by CREATOR, and readFromParcel
 * read them back in that same order. The nested farmer, pig pen, family and address objects go
 * through their own Parcelable code, while the four string lists are written as plain string
 * lists.
 */
package com.brireno.pig.manage.data.modelv1.addfarmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.model.FarmerPigpenExAddressModel;

import java.util.List;

public class SaveFarmerInfoRequest implements Parcelable {
    private FarmerInfoData farmer;//农户信息
    private String operationType;//Operating type 操作
    private List<FarmerProfilesFamily> families;//家人
    private HouseInfoData pigPen;//猪舍
    /**
     * Kept as plain strings so they can be written with writeStringList; the parceling code never
     * parses them.
     */
    private List<String> fileUri;
    private List<String> pigPenFileUri;
    private List<FarmerPigpenExAddressModel> addressEx;
    private List<String> masterIds;

    public List<FarmerPigpenExAddressModel> getAddressEx() {
        return addressEx;
    }

    public void setAddressEx(List<FarmerPigpenExAddressModel> addressEx) {
        this.addressEx = addressEx;
    }

    public FarmerInfoData getFarmer() {
        return farmer;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setFarmer(FarmerInfoData farmer) {
        this.farmer = farmer;
    }

    public HouseInfoData getPigPen() {
        return pigPen;
    }

    public void setPigPen(HouseInfoData pigPen) {
        this.pigPen = pigPen;
    }

    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }

    public List<String> getMasterIds() {
        return masterIds;
    }

    public void setMasterIds(List<String> masterIds) {
        this.masterIds = masterIds;
    }

    public List<FarmerProfilesFamily> getFamilies() {
        return families;
    }

    public void setFamilies(List<FarmerProfilesFamily> families) {
        this.families = families;
    }

    public List<String> getPigPenFileUri() {
        return pigPenFileUri;
    }

    public void setPigPenFileUri(List<String> pigPenFileUri) {
        this.pigPenFileUri = pigPenFileUri;
    }

    /**
     * Parcel.readParcelable and createTypedArrayList look this CREATOR up to rebuild instances;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<SaveFarmerInfoRequest> CREATOR = new Creator<SaveFarmerInfoRequest>() {
        @Override
        public SaveFarmerInfoRequest createFromParcel(Parcel in) {
            return new SaveFarmerInfoRequest(in);
        }

        @Override
        public SaveFarmerInfoRequest[] newArray(int size) {
            return new SaveFarmerInfoRequest[size];
        }
    };

    /**
     * No-argument constructor for building a request field by field through the setters before it
     * is sent.
     */
    public SaveFarmerInfoRequest() {
    }

    /**
     * The write order is the wire format: farmer, operationType, families, pigPen, fileUri,
     * pigPenFileUri, addressEx, masterIds. Both readers below must follow it exactly, so a new
     * field has to go in at the same position in all three methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable writes a null marker for a null farmer or pigPen, and readParcelable
        // turns that marker back into null.
        parcel.writeParcelable(this.farmer, i);
        parcel.writeString(this.operationType);
        // writeTypedList writes -1 as the size of a null list, and createTypedArrayList turns that
        // back into null rather than an empty list; the string lists behave the same way.
        parcel.writeTypedList(this.families);
        parcel.writeParcelable(this.pigPen, i);
        parcel.writeStringList(this.fileUri);
        parcel.writeStringList(this.pigPenFileUri);
        parcel.writeTypedList(this.addressEx);
        parcel.writeStringList(this.masterIds);
    }

    /**
     * Refills an existing instance from a parcel positioned at the start of this object's data,
     * overwriting every field; it mirrors the Parcel constructor step for step.
     */
    public void readFromParcel(Parcel source) {
        // The class loader of the concrete class is passed so readParcelable can resolve the class
        // name it finds in the parcel.
        this.farmer = source.readParcelable(FarmerInfoData.class.getClassLoader());
        this.operationType = source.readString();
        this.families = source.createTypedArrayList(FarmerProfilesFamily.CREATOR);
        this.pigPen = source.readParcelable(HouseInfoData.class.getClassLoader());
        this.fileUri = source.createStringArrayList();
        this.pigPenFileUri = source.createStringArrayList();
        this.addressEx = source.createTypedArrayList(FarmerPigpenExAddressModel.CREATOR);
        this.masterIds = source.createStringArrayList();
    }

    /**
     * Called by CREATOR.createFromParcel; reads the values in the exact order writeToParcel wrote
     * them.
     */
    protected SaveFarmerInfoRequest(Parcel in) {
        this.farmer = in.readParcelable(FarmerInfoData.class.getClassLoader());
        this.operationType = in.readString();
        this.families = in.createTypedArrayList(FarmerProfilesFamily.CREATOR);
        this.pigPen = in.readParcelable(HouseInfoData.class.getClassLoader());
        this.fileUri = in.createStringArrayList();
        this.pigPenFileUri = in.createStringArrayList();
        this.addressEx = in.createTypedArrayList(FarmerPigpenExAddressModel.CREATOR);
        this.masterIds = in.createStringArrayList();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
