/*
 * Holds one farmer event alert, with its codes, detail text, read state, two timestamps and the
 * ids linking it to a farmer, batch, contract and organisation, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must agree on one field sequence. That sequence differs
 * from the declaration order, so check this pair whenever fields change. The boolean travels as a
 * byte, and each Date travels as epoch milliseconds with -1 for null.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FarmerEventAlertInfo implements Parcelable {
    private String uid;
    private String typeCode;
    private String detail;
    private String actionTypeCode;
    /**
     * Parceled as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
     * true.
     */
    private boolean readFlag;
    private Date warnedTime;
    private Date insertTime;
    private String farmerId;
    private String batchId;
    private String contractId;
    private String batchCode;
    /**
     * Free-form string; nothing in this class parses it.
     */
    private String extraParam;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Declared after its accessors, which Java allows; in the parcel it is the last value written
     * and read.
     */
    private String orgId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getActionTypeCode() {
        return actionTypeCode;
    }

    public void setActionTypeCode(String actionTypeCode) {
        this.actionTypeCode = actionTypeCode;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public Date getWarnedTime() {
        return warnedTime;
    }

    public void setWarnedTime(Date warnedTime) {
        this.warnedTime = warnedTime;
    }

    public Date getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(Date insertTime) {
        this.insertTime = insertTime;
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

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<FarmerEventAlertInfo> CREATOR = new Creator<FarmerEventAlertInfo>() {
        @Override
        public FarmerEventAlertInfo createFromParcel(Parcel in) {
            return new FarmerEventAlertInfo(in);
        }

        @Override
        public FarmerEventAlertInfo[] newArray(int size) {
            return new FarmerEventAlertInfo[size];
        }
    };

    /**
     * Wire order: uid, typeCode, detail, actionTypeCode, readFlag, warnedTime, insertTime,
     * contractId, farmerId, batchId, batchCode, extraParam, orgId. contractId is written before
     * farmerId even though it is declared after it. The reader follows the same order, so changing
     * only one side would put a contract id into farmerId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(typeCode);
        dest.writeString(detail);
        dest.writeString(actionTypeCode);
        dest.writeByte(readFlag ? (byte) 1 : 0);
        // -1 stands for a missing Date. A set time is written as its getTime() value, for example
        // 5000 for new Date(5000).
        dest.writeLong(warnedTime != null ? warnedTime.getTime() : -1);
        dest.writeLong(insertTime != null ? insertTime.getTime() : -1);
        dest.writeString(contractId);
        dest.writeString(farmerId);
        dest.writeString(batchId);
        dest.writeString(batchCode);
        dest.writeString(extraParam);
        dest.writeString(orgId);
    }

    public FarmerEventAlertInfo() {
    }

    protected FarmerEventAlertInfo(Parcel in) {
        this.uid = in.readString();
        this.typeCode = in.readString();
        this.detail = in.readString();
        this.actionTypeCode = in.readString();
        this.readFlag = in.readByte() != 0;
        // Each long is read back in write order; -1 becomes null, and any other value becomes a
        // Date with those milliseconds.
        long tmpWarnedTime = in.readLong();
        this.warnedTime = tmpWarnedTime == -1 ? null : new Date(tmpWarnedTime);
        long tmpInsertTime = in.readLong();
        this.insertTime = tmpInsertTime == -1 ? null : new Date(tmpInsertTime);
        this.contractId = in.readString();
        this.farmerId = in.readString();
        this.batchId = in.readString();
        this.batchCode = in.readString();
        this.extraParam = in.readString();
        this.orgId = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
