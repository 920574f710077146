/*
 * Holds one line of a group transfer and carries it between Android components as a Parcel. The
 * line covers source and target building and field ids and names, a head count, weights, remarks
 * and timestamps. writeToParcel writes the four name fields first and then the rest, and the
 * Parcel constructor, reached through CREATOR, reads them in that same order. There is no
 * superclass part, so nothing comes before buildingName. Dates go as epoch milliseconds with -1
 * for null, the count goes through writeValue so null survives, and the two weights go as raw
 * doubles.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 用户事件-转群详情扩展模型
 */
public class FarmerEventTransferDetailsExModel implements Parcelable {
    /**
     * Display names kept next to the id fields declared further down; nothing in this class fills
     * a name from an id.
     */
    private String buildingName;
    private String buildingFieldName;
    private String toBuildingName;
    private String toBuildingFieldName;
    
    /**
     * 获取当前圈舍名称
     * @return 当前圈舍名称
     */
    public String getBuildingName() {
        return buildingName;
    }
    
    /**
     * 设置当前圈舍名称
     * @param buildingName 当前圈舍名称
     */
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
    
    /**
     * 获取当前猪舍名称
     * @return 当前猪舍名称
     */
    public String getBuildingFieldName() {
        return buildingFieldName;
    }
    
    /**
     * 设置当前猪舍名称
     * @param buildingFieldName 当前猪舍名称
     */
    public void setBuildingFieldName(String buildingFieldName) {
        this.buildingFieldName = buildingFieldName;
    }
    
    /**
     * 获取目标圈舍名称
     * @return 目标圈舍名称
     */
    public String getToBuildingName() {
        return toBuildingName;
    }
    
    /**
     * 设置目标圈舍名称
     * @param toBuildingName 目标圈舍名称
     */
    public void setToBuildingName(String toBuildingName) {
        this.toBuildingName = toBuildingName;
    }
    
    /**
     * 获取目标猪舍名称
     * @return 目标猪舍名称
     */
    public String getToBuildingFieldName() {
        return toBuildingFieldName;
    }
    
    /**
     * 设置目标猪舍名称
     * @param toBuildingFieldName 目标猪舍名称
     */
    public void setToBuildingFieldName(String toBuildingFieldName) {
        this.toBuildingFieldName = toBuildingFieldName;
    }
    
    private String uid;
    private String transferId;
    private String buildingId;
    private String buildingFieldId;
    /**
     * Boxed, so an unset head count stays null and is parcelled with writeValue.
     */
    private Integer quantity;
    private String toBuildingId;
    private String toBuildingFieldId;
    /**
     * Primitive doubles default to 0.0 and cannot be null. avgWeight is stored, not derived: with
     * weight 300 and quantity 3 it stays whatever was last set, unless a caller sets 100.
     */
    private double weight;
    private double avgWeight;
    private String remarks;
    /**
     * Nullable Dates, carried across the parcel as milliseconds.
     */
    private Date created;
    private Date updated;
    
    /**
     * 获取FarmerEventTransferDetailsExModel标识，对应表FarmerEventTransferDetails中的主键
     * @return FarmerEventTransferDetails的编号
     */
    public String getUid() {
        return uid;
    }
    
    /**
     * 设置FarmerEventTransferDetailsExModel标识，对应表FarmerEventTransferDetails中的主键
     * @param uid FarmerEventTransferDetails的编号
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
    
    /**
     * 获取转群记录标识，对应表FarmerEventTransfer
     * @return FarmerEventTransfer的编号
     */
    public String getTransferId() {
        return transferId;
    }
    
    /**
     * 设置转群记录标识，对应表FarmerEventTransfer
     * @param transferId FarmerEventTransfer的编号
     */
    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }
    
    /**
     * 获取当前圈舍标识
     * @return 当前圈舍标识
     */
    public String getBuildingId() {
        return buildingId;
    }
    
    /**
     * 设置当前圈舍标识
     * @param buildingId 当前圈舍标识
     */
    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }
    
    /**
     * 获取当前猪舍标识
     * @return 当前猪舍标识
     */
    public String getBuildingFieldId() {
        return buildingFieldId;
    }
    
    /**
     * 设置当前猪舍标识
     * @param buildingFieldId 当前猪舍标识
     */
    public void setBuildingFieldId(String buildingFieldId) {
        this.buildingFieldId = buildingFieldId;
    }
    
    /**
     * 获取头数
     * @return 头数
     */
    public Integer getQuantity() {
        return quantity;
    }
    
    /**
     * 设置头数
     * @param quantity 头数
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
    
    /**
     * 获取目标圈舍标识
     * @return 目标圈舍标识
     */
    public String getToBuildingId() {
        return toBuildingId;
    }
    
    /**
     * 设置目标圈舍标识
     * @param toBuildingId 目标圈舍标识
     */
    public void setToBuildingId(String toBuildingId) {
        this.toBuildingId = toBuildingId;
    }
    
    /**
     * 获取目标猪舍标识
     * @return 目标猪舍标识
     */
    public String getToBuildingFieldId() {
        return toBuildingFieldId;
    }
    
    /**
     * 设置目标猪舍标识
     * @param toBuildingFieldId 目标猪舍标识
     */
    public void setToBuildingFieldId(String toBuildingFieldId) {
        this.toBuildingFieldId = toBuildingFieldId;
    }
    
    /**
     * 获取总斤数
     * @return 总斤数
     */
    public double getWeight() {
        return weight;
    }
    
    /**
     * 设置总斤数
     * @param weight 总斤数
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }
    
    /**
     * 获取平均重量
     * @return 平均重量
     */
    public double getAvgWeight() {
        return avgWeight;
    }
    
    /**
     * 设置平均重量
     * @param avgWeight 平均重量
     */
    public void setAvgWeight(double avgWeight) {
        this.avgWeight = avgWeight;
    }
    
    /**
     * 获取备注
     * @return 备注
     */
    public String getRemarks() {
        return remarks;
    }
    
    /**
     * 设置备注
     * @param remarks 备注
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    
    /**
     * 获取记录创造时间
     * @return 记录创造时间
     */
    public Date getCreated() {
        return created;
    }
    
    /**
     * 设置记录创造时间
     * @param created 记录创造时间
     */
    public void setCreated(Date created) {
        this.created = created;
    }
    
    /**
     * 获取表记录最后更新时间
     * @return 表记录最后更新时间
     */
    public Date getUpdated() {
        return updated;
    }
    
    /**
     * 设置表记录最后更新时间
     * @param updated 表记录最后更新时间
     */
    public void setUpdated(Date updated) {
        this.updated = updated;
    }
    
    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * This order is the contract with the Parcel constructor; changing one side alone misaligns
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingFieldName);
        dest.writeString(this.toBuildingName);
        dest.writeString(this.toBuildingFieldName);
        dest.writeString(this.uid);
        dest.writeString(this.transferId);
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingFieldId);
        dest.writeValue(this.quantity);
        dest.writeString(this.toBuildingId);
        dest.writeString(this.toBuildingFieldId);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.avgWeight);
        dest.writeString(this.remarks);
        // A null Date is written as -1 and comes back as null.
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
    }
    
    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this lets callers
     * build an empty instance and fill it with setters.
     */
    public FarmerEventTransferDetailsExModel() {
    }
    
    /**
     * Reads in exactly writeToParcel's order: names, source ids, count, target ids, weights,
     * remarks, then the two dates.
     */
    protected FarmerEventTransferDetailsExModel(Parcel in) {
        this.buildingName = in.readString();
        this.buildingFieldName = in.readString();
        this.toBuildingName = in.readString();
        this.toBuildingFieldName = in.readString();
        this.uid = in.readString();
        this.transferId = in.readString();
        this.buildingId = in.readString();
        this.buildingFieldId = in.readString();
        // readValue returns null when writeValue was given null, so an unset quantity survives the
        // round trip.
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toBuildingId = in.readString();
        this.toBuildingFieldId = in.readString();
        // readDouble mirrors writeDouble, so both weights come back as numbers and are never null
        // on this path.
        this.weight = in.readDouble();
        this.avgWeight = in.readDouble();
        this.remarks = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
    }
    
    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays,
     * for example when it unparcels a list of these.
     */
    public static final Creator<FarmerEventTransferDetailsExModel> CREATOR = new Creator<FarmerEventTransferDetailsExModel>() {
        @Override
        public FarmerEventTransferDetailsExModel createFromParcel(Parcel source) {
            return new FarmerEventTransferDetailsExModel(source);
        }
        
        @Override
        public FarmerEventTransferDetailsExModel[] newArray(int size) {
            return new FarmerEventTransferDetailsExModel[size];
        }
    };
}
