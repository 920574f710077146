/*
 * Holds one death report for a batch and carries it between Android components as a Parcel. Each
 * field has a plain getter and setter. writeToParcel first lets DBData write its own part, then
 * writes every field in a fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order once DBData has read its part. Dates travel as epoch milliseconds with
 * -1 for null, boxed numbers and flags go through writeValue so null survives, and weight goes as
 * a Serializable; readFromParcel repeats the field reads but skips the DBData part.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends DBData, whose getUid is overridden below, and implements Parcelable so instances can be
 * put into Intents or Bundles.
 */
public class DeathModel extends DBData implements Parcelable {
    /**
     * May stay null; getUid then builds a key from farmerId and batchId, while getUid1 returns
     * this field unchanged.
     */
    private String uid;
    private String farmerId;
    private String batchId;
    /**
     * Protected rather than private, so subclasses can read and write it directly; it is parcelled
     * right after batchId.
     */
    protected String batchCode;
    /**
     * Kept as a Date in memory but written to the parcel as milliseconds, with null sent as -1.
     */
    private Date occurrenced;
    private String reasonId;
    /**
     * Boxed, so an unset count stays null; writeValue records that null in the parcel instead of
     * turning it into 0.
     */
    private Integer quantity;
    /**
     * BigDecimal keeps the exact decimal weight, and it crosses the parcel via writeSerializable
     * rather than as a double, so no precision is lost.
     */
    private BigDecimal weight;
    private Integer totalHerds;
    private String fillUserId;
    /**
     * Stored separately from quantity; nothing in this class computes one from the other.
     */
    private Integer beforeDeathQuantity;

    private String reasonSecId;
    private String reasonOther;

    private Date filled;
    /**
     * A boxed Byte sent through writeValue, so both null and small codes round-trip.
     */
    private Byte receiptType;

    /**
     * Three states: true, false, or null when no approval value has been set on this object.
     */
    private Boolean receiptApproved;
    private String receiptApprovedUserid;
    private Date receiptApprovedDate;
    private String remarks;
    private String deathHandleMethod;
    private String uuid;

    public String getReasonSecId() {
        return reasonSecId;
    }

    public void setReasonSecId(String reasonSecId) {
        this.reasonSecId = reasonSecId;
    }

    public String getReasonOther() {
        return reasonOther;
    }

    public void setReasonOther(String reasonOther) {
        this.reasonOther = reasonOther;
    }

    public Integer getBeforeDeathQuantity() {
        return beforeDeathQuantity;
    }

    public void setBeforeDeathQuantity(Integer beforeDeathQuantity) {
        this.beforeDeathQuantity = beforeDeathQuantity;
    }

    /**
     * Public field, so it can be read and written directly as well as through getReportId and
     * setReportId; it is parcelled after uuid.
     */
    public String reportId;

    /**
     * Building and field ids and their names are stored side by side; no code here fills a name
     * from an id.
     */
    private String buildingId;
    private String buildingFieldId;
    private String buildingName;
    private String buildingFieldName;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingFieldId() {
        return buildingFieldId;
    }

    public void setBuildingFieldId(String buildingFieldId) {
        this.buildingFieldId = buildingFieldId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingFieldName() {
        return buildingFieldName;
    }

    public void setBuildingFieldName(String buildingFieldName) {
        this.buildingFieldName = buildingFieldName;
    }

    // Falls back to farmerId + batchId when no uid has been set
    @Override
    public String getUid() {
        // Plain string concatenation: farmerId "F1" and batchId "B7" give "F1B7", and a null part
        // becomes the text "null", so both null give "nullnull". A set uid, even an empty one, is
        // returned as it is.
        return (uid == null) ? farmerId + batchId : uid;
    }
    /**
     * Returns the stored uid without the fallback, so callers can tell whether one was actually
     * set.
     */
    public String getUid1(){
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Date getOccurrenced() {
        return occurrenced;
    }

    public void setOccurrenced(Date occurrenced) {
        this.occurrenced = occurrenced;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Integer getTotalHerds() {
        return totalHerds;
    }

    public void setTotalHerds(Integer totalHerds) {
        this.totalHerds = totalHerds;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public Date getFilled() {
        return filled;
    }

    public void setFilled(Date filled) {
        this.filled = filled;
    }

    public Byte getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(Byte receiptType) {
        this.receiptType = receiptType;
    }

    public Boolean getReceiptApproved() {
        return receiptApproved;
    }

    public void setReceiptApproved(Boolean receiptApproved) {
        this.receiptApproved = receiptApproved;
    }

    public String getReceiptApprovedUserid() {
        return receiptApprovedUserid;
    }

    public void setReceiptApprovedUserid(String receiptApprovedUserid) {
        this.receiptApprovedUserid = receiptApprovedUserid;
    }

    public Date getReceiptApprovedDate() {
        return receiptApprovedDate;
    }

    public void setReceiptApprovedDate(Date receiptApprovedDate) {
        this.receiptApprovedDate = receiptApprovedDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDeathHandleMethod() {
        return deathHandleMethod;
    }

    public void setDeathHandleMethod(String deathHandleMethod) {
        this.deathHandleMethod = deathHandleMethod;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    /**
     * Held as a String, not a flag; parcelled right after buildingFieldName.
     */
    private String killed;

    public String getKilled() {
        return killed;
    }

    public void setKilled(String killed) {
        this.killed = killed;
    }

    // 虚拟存栏
    private Boolean deathFromVirtualInventory;
    public Boolean getDeathFromVirtualInventory() {
        return deathFromVirtualInventory;
    }
    public void setDeathFromVirtualInventory(Boolean deathFromVirtualInventory) {
        this.deathFromVirtualInventory = deathFromVirtualInventory;
    }

    // 从平台仔猪中扣除
    private Integer deathFromVirtualInventoryPt;
    public Integer getDeathFromVirtualInventoryPt() {
        return deathFromVirtualInventoryPt;
    }
    public void setDeathFromVirtualInventoryPt(Integer deathFromVirtualInventoryPt) {
        this.deathFromVirtualInventoryPt = deathFromVirtualInventoryPt;
    }

    // 从中小简易中扣除
    private Integer deathFromVirtualInventoryZxjj;
    public Integer getDeathFromVirtualInventoryZxjj() {
        return deathFromVirtualInventoryZxjj;
    }
    public void setDeathFromVirtualInventoryZxjj(Integer deathFromVirtualInventoryZxjj) {
        this.deathFromVirtualInventoryZxjj = deathFromVirtualInventoryZxjj;
    }

    // 从肥育简易中扣除
    private Integer deathFromVirtualInventoryFyj;
    public Integer getDeathFromVirtualInventoryFyj() {
        return deathFromVirtualInventoryFyj;
    }
    public void setDeathFromVirtualInventoryFyj(Integer deathFromVirtualInventoryFyj) {
        this.deathFromVirtualInventoryFyj = deathFromVirtualInventoryFyj;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this lets callers
     * create an empty record and fill it through setters.
     */
    public DeathModel() {

    }

    /**
     * The write order here is a contract with the Parcel constructor and readFromParcel. Adding,
     * removing or reordering a field on one side only shifts every later read and produces wrong
     * values or ClassCastExceptions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.farmerId);
        dest.writeString(this.batchId);
        dest.writeString(this.batchCode);
        // Dates become epoch milliseconds; null is encoded as -1 and turned back into null on
        // read.
        dest.writeLong(this.occurrenced != null ? this.occurrenced.getTime() : -1);
        dest.writeString(this.reasonId);
        // writeValue stores a type tag before the value, so a null Integer reads back as null
        // rather than 0.
        dest.writeValue(this.quantity);
        dest.writeSerializable(this.weight);
        dest.writeValue(this.totalHerds);
        dest.writeString(this.fillUserId);
        dest.writeValue(this.beforeDeathQuantity);
        dest.writeString(this.reasonSecId);
        dest.writeString(this.reasonOther);
        dest.writeLong(this.filled != null ? this.filled.getTime() : -1);
        dest.writeValue(this.receiptType);
        dest.writeValue(this.receiptApproved);
        dest.writeString(this.receiptApprovedUserid);
        dest.writeLong(this.receiptApprovedDate != null ? this.receiptApprovedDate.getTime() : -1);
        dest.writeString(this.remarks);
        dest.writeString(this.deathHandleMethod);
        dest.writeString(this.uuid);
        dest.writeString(this.reportId);
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingFieldId);
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingFieldName);
        dest.writeString(this.killed);
        // The four virtual-inventory fields are written last, so every reader must also read them
        // last.
        dest.writeValue(this.deathFromVirtualInventory);
        dest.writeValue(this.deathFromVirtualInventoryPt);
        dest.writeValue(this.deathFromVirtualInventoryZxjj);
        dest.writeValue(this.deathFromVirtualInventoryFyj);
    }

    /**
     * Refills this existing instance and starts reading directly at uid, reading nothing for
     * DBData. The parcel's read position therefore has to be at uid when this is called.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.farmerId = source.readString();
        this.batchId = source.readString();
        this.batchCode = source.readString();
        long tmpOccurrenced = source.readLong();
        this.occurrenced = tmpOccurrenced == -1 ? null : new Date(tmpOccurrenced);
        this.reasonId = source.readString();
        // readValue is given Integer's class loader to resolve the stored boxed value; the cast
        // matches the type written at the same position.
        this.quantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.weight = (BigDecimal) source.readSerializable();
        this.totalHerds = (Integer) source.readValue(Integer.class.getClassLoader());
        this.fillUserId = source.readString();
        this.beforeDeathQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.reasonSecId = source.readString();
        this.reasonOther = source.readString();
        long tmpFilled = source.readLong();
        this.filled = tmpFilled == -1 ? null : new Date(tmpFilled);
        this.receiptType = (Byte) source.readValue(Byte.class.getClassLoader());
        this.receiptApproved = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.receiptApprovedUserid = source.readString();
        long tmpReceiptApprovedDate = source.readLong();
        this.receiptApprovedDate = tmpReceiptApprovedDate == -1 ? null : new Date(tmpReceiptApprovedDate);
        this.remarks = source.readString();
        this.deathHandleMethod = source.readString();
        this.uuid = source.readString();
        this.reportId = source.readString();
        this.buildingId = source.readString();
        this.buildingFieldId = source.readString();
        this.buildingName = source.readString();
        this.buildingFieldName = source.readString();
        this.killed = source.readString();
        this.deathFromVirtualInventory = (Boolean)source.readValue(Boolean.class.getClassLoader());
        this.deathFromVirtualInventoryPt = (Integer)source.readValue(Integer.class.getClassLoader());
        this.deathFromVirtualInventoryZxjj = (Integer)source.readValue(Integer.class.getClassLoader());
        this.deathFromVirtualInventoryFyj = (Integer)source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by CREATOR. super(in) consumes DBData's part first so that the reads below start at
     * uid, matching writeToParcel.
     */
    protected DeathModel(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.farmerId = in.readString();
        this.batchId = in.readString();
        this.batchCode = in.readString();
        long tmpOccurrenced = in.readLong();
        this.occurrenced = tmpOccurrenced == -1 ? null : new Date(tmpOccurrenced);
        this.reasonId = in.readString();
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (BigDecimal) in.readSerializable();
        this.totalHerds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fillUserId = in.readString();
        this.beforeDeathQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reasonSecId = in.readString();
        this.reasonOther = in.readString();
        long tmpFilled = in.readLong();
        this.filled = tmpFilled == -1 ? null : new Date(tmpFilled);
        this.receiptType = (Byte) in.readValue(Byte.class.getClassLoader());
        this.receiptApproved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.receiptApprovedUserid = in.readString();
        long tmpReceiptApprovedDate = in.readLong();
        this.receiptApprovedDate = tmpReceiptApprovedDate == -1 ? null : new Date(tmpReceiptApprovedDate);
        this.remarks = in.readString();
        this.deathHandleMethod = in.readString();
        this.uuid = in.readString();
        this.reportId = in.readString();
        this.buildingId = in.readString();
        this.buildingFieldId = in.readString();
        this.buildingName = in.readString();
        this.buildingFieldName = in.readString();
        this.killed = in.readString();
        this.deathFromVirtualInventory = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.deathFromVirtualInventoryPt = (Integer)in.readValue(Integer.class.getClassLoader());
        this.deathFromVirtualInventoryZxjj = (Integer)in.readValue(Integer.class.getClassLoader());
        this.deathFromVirtualInventoryFyj = (Integer)in.readValue(Integer.class.getClassLoader());
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to rebuild DeathModel objects and arrays from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<DeathModel> CREATOR = new Parcelable.Creator<DeathModel>() {
        @Override
        public DeathModel createFromParcel(Parcel source) {
            return new DeathModel(source);
        }

        @Override
        public DeathModel[] newArray(int size) {
            return new DeathModel[size];
        }
    };

}
