/*
 * Extends a pork batch profile with growth and cost figures: average weights, feeding days, daily
 * gain, feed conversion, survival and grade rates, drug cost per head, margin and shared cost per
 * head. It also adds a transfer flag, a status name, biosafety text, the batch's pen and herd
 * list, and two display flags. It is Parcelable: writeToParcel lets the parent write first and
 * then writes each own field in a fixed sequence. The Parcel constructor reads that same sequence
 * back, so the two methods must stay aligned field by field.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**  
* Title: PorkerBatchProfilesExModel.java
*/
public class PorkerBatchProfilesExModel extends PorkerBatchProfilesModel {

    /**均重*/
    private BigDecimal avgReviceWeight;
    /**上市日均重*/
    private BigDecimal avgSaleWeight;
    /**饲养日龄*/
    private Integer feedingDays;
    /**日增重*/
    private BigDecimal dayWeight;
    /**料肉比*/
    private BigDecimal fcr;
    /**成活率*/
    private BigDecimal survivalRate;
    /**正品率*/
    private BigDecimal normalProductRate;
    /**头均药费*/
    private BigDecimal avgDrug;
    /**料毛差*/
    private BigDecimal avgGrossProfit;

    /**是否是转群批次*/
    private Boolean isTransfer;
    /**头均摊费用*/
    private BigDecimal headAvgAmount;

    /**批次状态名称*/
    private String statusName;


    /**栋舍生物安全信息*/
    private String biosafetyStatus;
    /**栋舍编号*/
    private List<BatchPigpenHerd> pigpenHerds;

    /**
     * After super(in), the reads mirror writeToParcel one for one. BigDecimal values come back
     * through Java serialization, the boxed Integer and Boolean come back through readValue, and
     * the two primitive flags come back as one byte each. Both readSerializable and readValue
     * return null when null was written.
     */
    protected PorkerBatchProfilesExModel(Parcel in) {
        super(in);
        avgReviceWeight = (BigDecimal) in.readSerializable();
        avgSaleWeight = (BigDecimal) in.readSerializable();
        feedingDays = (Integer) in.readValue(Integer.class.getClassLoader());
        dayWeight = (BigDecimal) in.readSerializable();
        fcr = (BigDecimal) in.readSerializable();
        survivalRate = (BigDecimal) in.readSerializable();
        normalProductRate = (BigDecimal) in.readSerializable();
        avgDrug = (BigDecimal) in.readSerializable();
        avgGrossProfit = (BigDecimal) in.readSerializable();
        isTransfer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        headAvgAmount = (BigDecimal) in.readSerializable();
        biosafetyStatus = in.readString();
        // Rebuilds each element with BatchPigpenHerd.CREATOR; a list written as null by
        // writeTypedList comes back as null, not as an empty list.
        pigpenHerds = in.createTypedArrayList(BatchPigpenHerd.CREATOR);
        statusName = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for these flags.
        isShow = in.readByte() != 0;
        isShowBatch = in.readByte() != 0;
        famrerName = in.readString();
        contractCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write first so that its bytes come before this class's fields, which is
        // the order the constructor reads them in.
        super.writeToParcel(dest, flags);
        dest.writeSerializable(avgReviceWeight);
        dest.writeSerializable(avgSaleWeight);
        dest.writeValue(feedingDays);
        dest.writeSerializable(dayWeight);
        dest.writeSerializable(fcr);
        dest.writeSerializable(survivalRate);
        dest.writeSerializable(normalProductRate);
        dest.writeSerializable(avgDrug);
        dest.writeSerializable(avgGrossProfit);
        dest.writeValue(isTransfer);
        dest.writeSerializable(headAvgAmount);
        dest.writeString(biosafetyStatus);
        dest.writeTypedList(pigpenHerds);
        dest.writeString(statusName);
        // Primitive booleans have no null state, so each one is stored as a single byte, 1 for
        // true and 0 for false.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowBatch ? (byte) 1 : (byte) 0);
        dest.writeString(this.famrerName);
        dest.writeString(this.contractCode);
    }

    /**
     * The framework calls createFromParcel to rebuild an instance and newArray to allocate arrays
     * of this type.
     */
    public static final Parcelable.Creator<PorkerBatchProfilesExModel> CREATOR = new Parcelable.Creator<PorkerBatchProfilesExModel>() {
        @Override
        public PorkerBatchProfilesExModel createFromParcel(Parcel in) {
            return new PorkerBatchProfilesExModel(in);
        }

        @Override
        public PorkerBatchProfilesExModel[] newArray(int size) {
            return new PorkerBatchProfilesExModel[size];
        }
    };


    /**
     * Returns only the parent's batch code, so anything that renders the object through toString
     * shows just that code.
     */
    @Override
    public String toString() {
        return getBatchCode();
    }

    public BigDecimal getAvgReviceWeight() {
        return avgReviceWeight;
    }

    public void setAvgReviceWeight(BigDecimal avgReviceWeight) {
        this.avgReviceWeight = avgReviceWeight;
    }

    public BigDecimal getAvgSaleWeight() {
        return avgSaleWeight;
    }

    public void setAvgSaleWeight(BigDecimal avgSaleWeight) {
        this.avgSaleWeight = avgSaleWeight;
    }

    public Integer getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(Integer feedingDays) {
        this.feedingDays = feedingDays;
    }

    public BigDecimal getDayWeight() {
        return dayWeight;
    }

    public void setDayWeight(BigDecimal dayWeight) {
        this.dayWeight = dayWeight;
    }

    public BigDecimal getFcr() {
        return fcr;
    }

    public void setFcr(BigDecimal fcr) {
        this.fcr = fcr;
    }

    public BigDecimal getSurvivalRate() {
        return survivalRate;
    }

    public void setSurvivalRate(BigDecimal survivalRate) {
        this.survivalRate = survivalRate;
    }

    public BigDecimal getNormalProductRate() {
        return normalProductRate;
    }

    public void setNormalProductRate(BigDecimal normalProductRate) {
        this.normalProductRate = normalProductRate;
    }

    public BigDecimal getAvgDrug() {
        return avgDrug;
    }

    public void setAvgDrug(BigDecimal avgDrug) {
        this.avgDrug = avgDrug;
    }

    public BigDecimal getAvgGrossProfit() {
        return avgGrossProfit;
    }

    public void setAvgGrossProfit(BigDecimal avgGrossProfit) {
        this.avgGrossProfit = avgGrossProfit;
    }

    /**
     * A boxed Boolean, so null means the value was not provided, which is different from false.
     * Unboxing it in a condition without a null check throws.
     */
    public Boolean getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(Boolean transfer) {
        isTransfer = transfer;
    }

    public BigDecimal getHeadAvgAmount() {
        return headAvgAmount;
    }

    public void setHeadAvgAmount(BigDecimal headAvgAmount) {
        this.headAvgAmount = headAvgAmount;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


    /**
     * These fields, and isShowBatch below, sit after the methods but are still part of the parcel
     * sequence. Where a field is declared does not affect the order; only writeToParcel and the
     * Parcel constructor fix it.
     */
    private String famrerName;
    private String contractCode;
    private boolean isShow;
    /**
     * Leaves this class's fields at their defaults: null for objects and false for isShow and
     * isShowBatch.
     */
    public PorkerBatchProfilesExModel() {
    }

    public String getFamrerName() {
        return famrerName;
    }

    public void setFamrerName(String famrerName) {
        this.famrerName = famrerName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getBiosafetyStatus() {
        return biosafetyStatus;
    }

    public void setBiosafetyStatus(String biosafetyStatus) {
        this.biosafetyStatus = biosafetyStatus;
    }

    public List<BatchPigpenHerd> getPigpenHerds() {
        return pigpenHerds;
    }

    public void setPigpenHerds(List<BatchPigpenHerd> pigpenHerds) {
        this.pigpenHerds = pigpenHerds;
    }
    /**判断是否显示批次*/
    private boolean isShowBatch;

    public boolean isShowBatch() {
        return isShowBatch;
    }

    public void setShowBatch(boolean showBatch) {
        isShowBatch = showBatch;
    }
}
