/*
 * Holds a farmer's event data: contract, farmer and batch ids, last feeding and inventory dates,
 * herd counts and health tallies, feeding and approval flags, and nested lists of batches,
 * feedings, feeds, immunisations, drugs and pens. It is kept through DBData and passed between
 * Android components as a Parcelable. writeToParcel writes DBData's part and then all 30 fields.
 * CREATOR and the protected Parcel constructor read them back, and readFromParcel reads the same
 * 30 fields into an existing object. A Parcel carries no field names, so all three must walk the
 * fields in the same order.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.biz.parter.data.feeding.bean.ZhuxkImmuneInfo;
import com.brireno.pig.manage.data.modelv1.PigPenInfo;
import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nl.qbusict.cupboard.annotation.Ignore;

public class FarmerEventsInfo extends DBData {

    /**
     * Android calls this to rebuild instances from a Parcel. createFromParcel delegates to the
     * protected constructor, so the read order lives there. newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<FarmerEventsInfo> CREATOR = new Parcelable.Creator<FarmerEventsInfo>() {
        @Override
        public FarmerEventsInfo createFromParcel(Parcel source) {
            return new FarmerEventsInfo(source);
        }

        @Override
        public FarmerEventsInfo[] newArray(int size) {
            return new FarmerEventsInfo[size];
        }
    };


    public String getMspApproveStatus() {
        return mspApproveStatus;
    }

    public void setMspApproveStatus(String mspApproveStatus) {
        this.mspApproveStatus = mspApproveStatus;
    }

    public Double getMspApproveQty() {
        return mspApproveQty;
    }

    public void setMspApproveQty(Double mspApproveQty) {
        this.mspApproveQty = mspApproveQty;
    }

    public boolean isMaterialTowerAutoFeedFlag() {
        return materialTowerAutoFeedFlag;
    }

    public void setMaterialTowerAutoFeedFlag(boolean materialTowerAutoFeedFlag) {
        this.materialTowerAutoFeedFlag = materialTowerAutoFeedFlag;
    }

    public boolean isCanManualRecordFeedFlag() {
        return canManualRecordFeedFlag;
    }

    public void setCanManualRecordFeedFlag(boolean canManualRecordFeedFlag) {
        this.canManualRecordFeedFlag = canManualRecordFeedFlag;
    }

    public BigDecimal getRecommendedQuantity() {
        return recommendedQuantity;
    }

    public void setRecommendedQuantity(BigDecimal recommendedQuantity) {
        this.recommendedQuantity = recommendedQuantity;
    }

    public Boolean getZxkImmunePlanFlag() {
        return zxkImmunePlanFlag;
    }

    public void setZxkImmunePlanFlag(Boolean zxkImmunePlanFlag) {
        this.zxkImmunePlanFlag = zxkImmunePlanFlag;
    }

    /**
     * Returns the stored list itself rather than a copy, like every list getter here. Changes a
     * caller makes to it show up in this object and in what writeToParcel writes later.
     */
    public List<ZhuxkImmuneInfo> getZhuxkImmune() {
        return zhuxkImmune;
    }

    public void setZhuxkImmune(List<ZhuxkImmuneInfo> zhuxkImmune) {
        this.zhuxkImmune = zhuxkImmune;
    }

    public Integer getSickQuantity() {
        return sickQuantity;
    }

    public void setSickQuantity(Integer sickQuantity) {
        this.sickQuantity = sickQuantity;
    }

    public Integer getWeakQuantity() {
        return weakQuantity;
    }

    public void setWeakQuantity(Integer weakQuantity) {
        this.weakQuantity = weakQuantity;
    }

    public Integer getWorthlessQuantity() {
        return worthlessQuantity;
    }

    public void setWorthlessQuantity(Integer worthlessQuantity) {
        this.worthlessQuantity = worthlessQuantity;
    }

    public Integer getDaysSinceLast() {
        return daysSinceLast;
    }

    public void setDaysSinceLast(Integer daysSinceLast) {
        this.daysSinceLast = daysSinceLast;
    }

    public Integer getDeathQuantity() {
        return deathQuantity;
    }

    public void setDeathQuantity(Integer deathQuantity) {
        this.deathQuantity = deathQuantity;
    }

    public BigDecimal getDeathWeight() {
        return deathWeight;
    }

    public void setDeathWeight(BigDecimal deathWeight) {
        this.deathWeight = deathWeight;
    }

    /**
     * The parcel order is set in writeToParcel, not by this declaration order. For example,
     * deathQuantity and deathWeight are declared here but go out after pigPenInfo. Reorder fields
     * in the parcel methods, not here.
     */
    private String contractId;
    private String farmerId;
    private String currentBatchId;
    @Ignore
    private List<BatchInfo> batchInfos;
    private Date lastFeedingDate;
    private Date lastInventoryDate;
    private Date lastPigInventoryDate;
    /**
     * Boxed, so an unset count stays null and can be told apart from zero, and
     * writeValue/readValue carry that null through the Parcel. pigHerds below is a primitive int,
     * so it defaults to 0 and has no null state.
     */
    private Integer todayPigHeards;// 今日在猪头数
    private int pigHerds;// 在栏
    private double standAvgWeight;//均重
    private boolean feeded;
    /**
     * These three tallies, deathQuantity and daysSinceLast are all boxed Integers for the same
     * reason: null survives the Parcel through writeValue.
     */
    private Integer sickQuantity;//病
    private Integer weakQuantity;//弱
    private Integer worthlessQuantity;//废
    private Integer deathQuantity;//死亡
    /**
     * Sent with writeSerializable, which keeps null and BigDecimal's scale, so 12.50 comes back as
     * 12.50, not 12.5.
     */
    private BigDecimal deathWeight;//死亡质量

    private Integer daysSinceLast;//距离天数

    /**
     * Boxed Boolean, so there are three states: null (no answer), false and true. readValue
     * restores null as null.
     */
    private Boolean zxkImmunePlanFlag;//返回true代表需要有大客户免疫计划

    @Ignore
    private boolean materialTowerAutoFeedFlag;//是否使用自动化料塔 true 使用
    @Ignore
    private boolean canManualRecordFeedFlag;// 是否使用手动记录饲喂数据

    @Ignore
    private BigDecimal recommendedQuantity;//建议饲喂量

    private String mspApproveStatus;//审核状态
    /**
     * Nullable Double, parceled with writeValue so a missing quantity stays null rather than
     * becoming 0.0.
     */
    private Double mspApproveQty;

    /**
     * Package-private rather than private, so classes in this package can assign it without going
     * through setZhuxkImmune.
     */
    @Ignore
    List<ZhuxkImmuneInfo> zhuxkImmune;

    @Ignore
    private List<FeedingHistoryInfo> feedings;

    @Ignore
    private List<FeedInfo> feed;

    /**
     * Declared as ArrayList, the type createTypedArrayList returns, so the reads assign it without
     * a cast. The getter and setter expose the same ArrayList type.
     */
    @Ignore
    private ArrayList<ImmuneInfo> immune;

    @Ignore
    private List<DrugInfo> drugs;

    @Ignore
    private List<PigPenInfo> pigPenInfo;

    private boolean disinfected;


    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getCurrentBatchId() {
        return currentBatchId;
    }

    public void setCurrentBatchId(String currentBatchId) {
        this.currentBatchId = currentBatchId;
    }

    public List<BatchInfo> getBatchInfos() {
        return batchInfos;
    }

    public void setBatchInfos(List<BatchInfo> batchInfos) {
        this.batchInfos = batchInfos;
    }

    public Date getLastFeedingDate() {
        return lastFeedingDate;
    }

    public void setLastFeedingDate(Date lastFeedingDate) {
        this.lastFeedingDate = lastFeedingDate;
    }

    public Date getLastInventoryDate() {
        return lastInventoryDate;
    }

    public void setLastInventoryDate(Date lastInventoryDate) {
        this.lastInventoryDate = lastInventoryDate;
    }

    public int getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(int pigHerds) {
        this.pigHerds = pigHerds;
    }

    public boolean isFeeded() {
        return feeded;
    }

    public void setFeeded(boolean feeded) {
        this.feeded = feeded;
    }


    public List<FeedingHistoryInfo> getFeedings() {
        return feedings;
    }

    public void setFeedings(List<FeedingHistoryInfo> feedings) {
        this.feedings = feedings;
    }

    public List<FeedInfo> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedInfo> feed) {
        this.feed = feed;
    }

    public ArrayList<ImmuneInfo> getImmune() {
        return immune;
    }

    public void setImmune(ArrayList<ImmuneInfo> immune) {
        this.immune = immune;
    }

    public List<DrugInfo> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<DrugInfo> drugs) {
        this.drugs = drugs;
    }

    public boolean isDisinfected() {
        return disinfected;
    }

    public void setDisinfected(boolean disinfected) {
        this.disinfected = disinfected;
    }

    public Date getLastPigInventoryDate() {
        return lastPigInventoryDate;
    }

    public void setLastPigInventoryDate(Date lastPigInventoryDate) {
        this.lastPigInventoryDate = lastPigInventoryDate;
    }

    public Integer getTodayPigHeards() {
        return todayPigHeards;
    }

    public void setTodayPigHeards(Integer todayPigHeards) {
        this.todayPigHeards = todayPigHeards;
    }

    public double getStandAvgWeight() {
        return standAvgWeight;
    }

    public void setStandAvgWeight(double standAvgWeight) {
        this.standAvgWeight = standAvgWeight;
    }

    public List<PigPenInfo> getPigPenInfo() {
        return pigPenInfo;
    }

    public void setPigPenInfo(List<PigPenInfo> pigPenInfo) {
        this.pigPenInfo = pigPenInfo;
    }

    /**
     * Leaves every field at its Java default: null for objects and boxed values, 0 for pigHerds
     * and standAvgWeight, false for the primitive flags.
     */
    public FarmerEventsInfo() {
    }

    /**
     * Writes DBData's part first, then this class's 30 fields. The Parcel constructor and
     * readFromParcel read in exactly this order, so adding, moving or removing a line here needs
     * the same change in both. Otherwise every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contractId);
        dest.writeString(this.farmerId);
        dest.writeString(this.currentBatchId);
        dest.writeTypedList(this.batchInfos);
        // A null date is written as -1 and read back as null. A Date whose getTime() is exactly
        // -1, one millisecond before the epoch, also comes back as null.
        dest.writeLong(this.lastFeedingDate != null ? this.lastFeedingDate.getTime() : -1);
        dest.writeLong(this.lastInventoryDate != null ? this.lastInventoryDate.getTime() : -1);
        dest.writeLong(this.lastPigInventoryDate != null ? this.lastPigInventoryDate.getTime() : -1);
        // writeValue writes a type tag before the value and has a separate tag for null. That lets
        // a null Integer survive, and readValue with Integer's class loader restores it. A plain
        // writeInt, as used for pigHerds, cannot represent null.
        dest.writeValue(this.todayPigHeards);
        dest.writeInt(this.pigHerds);
        dest.writeDouble(this.standAvgWeight);
        // Each primitive boolean takes one byte, 1 or 0. The reads treat any non-zero byte as
        // true.
        dest.writeByte(this.feeded ? (byte) 1 : (byte) 0);
        dest.writeValue(this.sickQuantity);
        dest.writeValue(this.weakQuantity);
        dest.writeValue(this.worthlessQuantity);
        dest.writeValue(this.daysSinceLast);
        dest.writeValue(this.zxkImmunePlanFlag);
        dest.writeByte(this.materialTowerAutoFeedFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canManualRecordFeedFlag ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.recommendedQuantity);
        dest.writeString(this.mspApproveStatus);
        dest.writeValue(this.mspApproveQty);
        // writeTypedList writes a count and then each element's own writeToParcel. A null list is
        // written as count -1, and createTypedArrayList then returns null. An empty list comes
        // back as an empty ArrayList.
        dest.writeTypedList(this.zhuxkImmune);
        dest.writeTypedList(this.feedings);
        dest.writeTypedList(this.feed);
        dest.writeTypedList(this.immune);
        dest.writeTypedList(this.drugs);
        dest.writeTypedList(this.pigPenInfo);
        // Written after the lists even though declared earlier. The reads fetch them at the same
        // late position, after pigPenInfo.
        dest.writeValue(this.deathQuantity);
        dest.writeSerializable(this.deathWeight);
        dest.writeByte(this.disinfected ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this object's 30 fields from the Parcel's current position, in writeToParcel's
     * order. Unlike the Parcel constructor, it does not read DBData's part first, so the Parcel
     * must already be positioned at contractId.
     */
    public void readFromParcel(Parcel source) {
        this.contractId = source.readString();
        this.farmerId = source.readString();
        this.currentBatchId = source.readString();
        // Each nested list is rebuilt through its element class's CREATOR, so each element is read
        // by that class's own Parcel constructor.
        this.batchInfos = source.createTypedArrayList(BatchInfo.CREATOR);
        long tmpLastFeedingDate = source.readLong();
        this.lastFeedingDate = tmpLastFeedingDate == -1 ? null : new Date(tmpLastFeedingDate);
        long tmpLastInventoryDate = source.readLong();
        this.lastInventoryDate = tmpLastInventoryDate == -1 ? null : new Date(tmpLastInventoryDate);
        long tmpLastPigInventoryDate = source.readLong();
        this.lastPigInventoryDate = tmpLastPigInventoryDate == -1 ? null : new Date(tmpLastPigInventoryDate);
        this.todayPigHeards = (Integer) source.readValue(Integer.class.getClassLoader());
        this.pigHerds = source.readInt();
        this.standAvgWeight = source.readDouble();
        this.feeded = source.readByte() != 0;
        this.sickQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.weakQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.worthlessQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.daysSinceLast = (Integer) source.readValue(Integer.class.getClassLoader());
        this.zxkImmunePlanFlag = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.materialTowerAutoFeedFlag = source.readByte() != 0;
        this.canManualRecordFeedFlag = source.readByte() != 0;
        this.recommendedQuantity = (BigDecimal) source.readSerializable();
        this.mspApproveStatus = source.readString();
        this.mspApproveQty = (Double) source.readValue(Double.class.getClassLoader());
        this.zhuxkImmune = source.createTypedArrayList(ZhuxkImmuneInfo.CREATOR);
        this.feedings = source.createTypedArrayList(FeedingHistoryInfo.CREATOR);
        this.feed = source.createTypedArrayList(FeedInfo.CREATOR);
        this.immune = source.createTypedArrayList(ImmuneInfo.CREATOR);
        this.drugs = source.createTypedArrayList(DrugInfo.CREATOR);
        this.pigPenInfo = source.createTypedArrayList(PigPenInfo.CREATOR);
        this.deathQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.deathWeight = (BigDecimal) source.readSerializable();
        this.disinfected = source.readByte() != 0;
    }

    /**
     * super(in) must run first so DBData consumes exactly the bytes its writeToParcel wrote. This
     * class's fields then follow in writeToParcel's order.
     */
    protected FarmerEventsInfo(Parcel in) {
        super(in);
        this.contractId = in.readString();
        this.farmerId = in.readString();
        this.currentBatchId = in.readString();
        this.batchInfos = in.createTypedArrayList(BatchInfo.CREATOR);
        long tmpLastFeedingDate = in.readLong();
        this.lastFeedingDate = tmpLastFeedingDate == -1 ? null : new Date(tmpLastFeedingDate);
        long tmpLastInventoryDate = in.readLong();
        this.lastInventoryDate = tmpLastInventoryDate == -1 ? null : new Date(tmpLastInventoryDate);
        long tmpLastPigInventoryDate = in.readLong();
        // Same -1 sentinel as in writeToParcel: a stored -1 becomes null, and any other value
        // becomes a Date with that many milliseconds.
        this.lastPigInventoryDate = tmpLastPigInventoryDate == -1 ? null : new Date(tmpLastPigInventoryDate);
        this.todayPigHeards = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pigHerds = in.readInt();
        this.standAvgWeight = in.readDouble();
        this.feeded = in.readByte() != 0;
        this.sickQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weakQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.worthlessQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.daysSinceLast = (Integer) in.readValue(Integer.class.getClassLoader());
        this.zxkImmunePlanFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.materialTowerAutoFeedFlag = in.readByte() != 0;
        this.canManualRecordFeedFlag = in.readByte() != 0;
        this.recommendedQuantity = (BigDecimal) in.readSerializable();
        this.mspApproveStatus = in.readString();
        this.mspApproveQty = (Double) in.readValue(Double.class.getClassLoader());
        this.zhuxkImmune = in.createTypedArrayList(ZhuxkImmuneInfo.CREATOR);
        this.feedings = in.createTypedArrayList(FeedingHistoryInfo.CREATOR);
        this.feed = in.createTypedArrayList(FeedInfo.CREATOR);
        this.immune = in.createTypedArrayList(ImmuneInfo.CREATOR);
        this.drugs = in.createTypedArrayList(DrugInfo.CREATOR);
        this.pigPenInfo = in.createTypedArrayList(PigPenInfo.CREATOR);
        this.deathQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deathWeight = (BigDecimal) in.readSerializable();
        this.disinfected = in.readByte() != 0;
    }


    /**
     * 0 means none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
