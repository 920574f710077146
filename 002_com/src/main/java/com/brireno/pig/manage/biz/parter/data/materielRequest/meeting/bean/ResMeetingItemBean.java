/*
 * Holds one audit record for received piglets (contract, meeting date and result, received head
 * count, audit status, who created, updated and audited it, and attached files) and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the fields in a fixed order.
 * The protected constructor, reached through CREATOR, and readFromParcel both read the fields back
 * in that same order, so all three sequences must be edited together. Nullable dates travel as
 * longs with -1 meaning null, and the boxed count goes through writeValue so that null survives
 * the trip.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.Date;
import java.util.List;

public class ResMeetingItemBean implements Parcelable {
    private String version;
    private String uid;
    //合同号
    private String contractId;
    //合同编号
    private String contractCode;
    //收猪日期
    private Date meetingDate;
    private String meetingResult;
    //收到仔猪数量(头)
    private Integer receiveQuantity;
    //1、不良率计算 2、仔猪疫病监测
    private String detailDesc;
    //审核状态 0 审核不通过 1 未审核 2 审核通过
    private String auditStatus;

    //oa审批编号(扫码后获得)
    private String oaNumber;


    private String auditDesc;
    private String auditMan;
    private Date auditTime;
    private String createMan;
    private Date createTime;
    private String updateMan;
    private Date updateTime;
    /**
     * Plain strings, while fileList carries ImageWithAiDesc objects; both are parcelled, and a
     * null list comes back as null, not as an empty list.
     */
    private List<String> files;
    private List<DeathDetailData.ImageWithAiDesc> fileList;


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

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

    public Date getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Date meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getMeetingResult() {
        return meetingResult;
    }

    public void setMeetingResult(String meetingResult) {
        this.meetingResult = meetingResult;
    }

    public Integer getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(Integer receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getOaNumber() {
        return oaNumber;
    }

    public void setOaNumber(String oaNumber) {
        this.oaNumber = oaNumber;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getAuditMan() {
        return auditMan;
    }

    public void setAuditMan(String auditMan) {
        this.auditMan = auditMan;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getCreateMan() {
        return createMan;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateMan() {
        return updateMan;
    }

    public void setUpdateMan(String updateMan) {
        this.updateMan = updateMan;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<DeathDetailData.ImageWithAiDesc> getFileList() {
        return fileList;
    }

    public void setFileList(List<DeathDetailData.ImageWithAiDesc> fileList) {
        this.fileList = fileList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only case the
        // CONTENTS_FILE_DESCRIPTOR flag is for.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format; a new field needs its write here and the matching
        // read at the same position in both readers, or every later field is read from the wrong
        // bytes.
        dest.writeString(this.version);
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.contractCode);
        // A null date is written as -1 and any other as its epoch milliseconds, e.g. a date with
        // getTime() 1000 writes 1000 and reads back as new Date(1000).
        dest.writeLong(this.meetingDate != null ? this.meetingDate.getTime() : -1);
        dest.writeString(this.meetingResult);
        // writeValue tags the value with its type, so a null count round-trips as null instead of
        // failing the unboxing that writeInt would need.
        dest.writeValue(this.receiveQuantity);
        dest.writeString(this.detailDesc);
        dest.writeString(this.auditStatus);
        dest.writeString(this.oaNumber);
        dest.writeString(this.auditDesc);
        dest.writeString(this.auditMan);
        dest.writeLong(this.auditTime != null ? this.auditTime.getTime() : -1);
        dest.writeString(this.createMan);
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.updateMan);
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
        // A null list is written as length -1 and createStringArrayList turns that back into null,
        // so null and empty stay distinct.
        dest.writeStringList(this.files);
        // writeTypedList calls each element's own writeToParcel, so ImageWithAiDesc must stay
        // Parcelable with a CREATOR that reads what it writes.
        dest.writeTypedList(this.fileList);
    }

    /**
     * Refills this existing instance from a parcel and overwrites every field; it repeats the
     * constructor's reads step for step and must keep writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        this.version = source.readString();
        this.uid = source.readString();
        this.contractId = source.readString();
        this.contractCode = source.readString();
        long tmpMeetingDate = source.readLong();
        // -1 is the sentinel that writeToParcel wrote for null; any other value becomes a Date.
        this.meetingDate = tmpMeetingDate == -1 ? null : new Date(tmpMeetingDate);
        this.meetingResult = source.readString();
        // readValue needs a class loader to rebuild the tagged value; the cast turns it back into
        // the boxed Integer, null included.
        this.receiveQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.detailDesc = source.readString();
        this.auditStatus = source.readString();
        this.oaNumber = source.readString();
        this.auditDesc = source.readString();
        this.auditMan = source.readString();
        long tmpAuditTime = source.readLong();
        this.auditTime = tmpAuditTime == -1 ? null : new Date(tmpAuditTime);
        this.createMan = source.readString();
        long tmpCreateTime = source.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.updateMan = source.readString();
        long tmpUpdateTime = source.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.files = source.createStringArrayList();
        this.fileList = source.createTypedArrayList(DeathDetailData.ImageWithAiDesc.CREATOR);
    }

    /**
     * Leaves every field null until setters or readFromParcel fill it.
     */
    public ResMeetingItemBean() {
    }

    /**
     * CREATOR rebuilds instances through this constructor, which reads fields in writeToParcel's
     * order.
     */
    protected ResMeetingItemBean(Parcel in) {
        this.version = in.readString();
        this.uid = in.readString();
        this.contractId = in.readString();
        this.contractCode = in.readString();
        long tmpMeetingDate = in.readLong();
        this.meetingDate = tmpMeetingDate == -1 ? null : new Date(tmpMeetingDate);
        this.meetingResult = in.readString();
        this.receiveQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.detailDesc = in.readString();
        this.auditStatus = in.readString();
        this.oaNumber = in.readString();
        this.auditDesc = in.readString();
        this.auditMan = in.readString();
        long tmpAuditTime = in.readLong();
        this.auditTime = tmpAuditTime == -1 ? null : new Date(tmpAuditTime);
        this.createMan = in.readString();
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.updateMan = in.readString();
        long tmpUpdateTime = in.readLong();
        this.updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        this.files = in.createStringArrayList();
        this.fileList = in.createTypedArrayList(DeathDetailData.ImageWithAiDesc.CREATOR);
    }

    /**
     * Android finds this static CREATOR field by name when unmarshalling; createFromParcel hands
     * the parcel to the protected constructor, and newArray allocates an array of nulls for
     * typed-array reads.
     */
    public static final Creator<ResMeetingItemBean> CREATOR = new Creator<ResMeetingItemBean>() {
        @Override
        public ResMeetingItemBean createFromParcel(Parcel source) {
            return new ResMeetingItemBean(source);
        }

        @Override
        public ResMeetingItemBean[] newArray(int size) {
            return new ResMeetingItemBean[size];
        }
    };
}
