/*
 * Carries a balance submission for one farmer and batch across Android parcels. It holds header
 * strings, the MTransferDetail rows being submitted, attached file URIs, the flag for starting the
 * feed approval flow, and the OA note entries. writeToParcel, readFromParcel and the Parcel
 * constructor share one field order. The nested lists are rebuilt through the CREATOR of
 * MTransferDetail and of SaveTransferStocksOverPlanNoteDto, so the parcel layouts of those classes
 * are part of this one.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MBalanceInfoDto implements Parcelable {

    private String tenantId;
    private String farmerId;
    private String batchId;
    private String transfered;
    private String remarks;
    private String fillUserId;
    private List<MTransferDetail> modelList; //修改提交的 List

    /**
     * Kept as a string, so values other than Y and N are not rejected here.
     */
    private String sendOaApproveFlag; //是否发起饲料审批流程 Y：是 N：否

    private List<SaveTransferStocksOverPlanNoteDto> oaApproveNoteInfos;     //oa审批补充说明
    /**
     * URIs held as plain strings. In the parcel they are written right after modelList, not in
     * field declaration order.
     */
    private List<String> fileUri;

    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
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

    public String getTransfered() {
        return transfered;
    }

    public void setTransfered(String transfered) {
        this.transfered = transfered;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public List<MTransferDetail> getModelList() {
        return modelList;
    }

    public void setModelList(List<MTransferDetail> modelList) {
        this.modelList = modelList;
    }

    public String getSendOaApproveFlag() {
        return sendOaApproveFlag;
    }

    public void setSendOaApproveFlag(String sendOaApproveFlag) {
        this.sendOaApproveFlag = sendOaApproveFlag;
    }

    public List<SaveTransferStocksOverPlanNoteDto> getOaApproveNoteInfos() {
        return oaApproveNoteInfos;
    }

    public void setOaApproveNoteInfos(List<SaveTransferStocksOverPlanNoteDto> oaApproveNoteInfos) {
        this.oaApproveNoteInfos = oaApproveNoteInfos;
    }

    /**
     * The write order is tenantId, farmerId, batchId, transfered, remarks, fillUserId, modelList,
     * fileUri, sendOaApproveFlag, oaApproveNoteInfos, and both readers depend on it.
     * writeTypedList records a null list with a marker, which createTypedArrayList turns back into
     * null rather than an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tenantId);
        dest.writeString(this.farmerId);
        dest.writeString(this.batchId);
        dest.writeString(this.transfered);
        dest.writeString(this.remarks);
        dest.writeString(this.fillUserId);
        dest.writeTypedList(this.modelList);
        dest.writeStringList(this.fileUri);

        dest.writeString(this.sendOaApproveFlag);
        dest.writeTypedList(this.oaApproveNoteInfos);
    }

    /**
     * Refills an existing object from a parcel, using the same order as the constructor below. A
     * change to the layout must be made in all three places, or reads shift into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.tenantId = source.readString();
        this.farmerId = source.readString();
        this.batchId = source.readString();
        this.transfered = source.readString();
        this.remarks = source.readString();
        this.fillUserId = source.readString();
        // Each element is rebuilt by MTransferDetail.CREATOR, so the element layout is whatever
        // MTransferDetail.writeToParcel produced.
        this.modelList = source.createTypedArrayList(MTransferDetail.CREATOR);
        this.fileUri = source.createStringArrayList();

        this.sendOaApproveFlag = source.readString();
        this.oaApproveNoteInfos = source.createTypedArrayList(SaveTransferStocksOverPlanNoteDto.CREATOR);
    }

    public MBalanceInfoDto() {
    }

    /**
     * Used by CREATOR; reads the same sequence as readFromParcel.
     */
    protected MBalanceInfoDto(Parcel in) {
        this.tenantId = in.readString();
        this.farmerId = in.readString();
        this.batchId = in.readString();
        this.transfered = in.readString();
        this.remarks = in.readString();
        this.fillUserId = in.readString();
        this.modelList = in.createTypedArrayList(MTransferDetail.CREATOR);
        this.fileUri = in.createStringArrayList();

        this.sendOaApproveFlag = in.readString();
        this.oaApproveNoteInfos = in.createTypedArrayList(SaveTransferStocksOverPlanNoteDto.CREATOR);
    }

    public static final Parcelable.Creator<MBalanceInfoDto> CREATOR = new Parcelable.Creator<MBalanceInfoDto>() {
        @Override
        public MBalanceInfoDto createFromParcel(Parcel source) {
            return new MBalanceInfoDto(source);
        }

        @Override
        public MBalanceInfoDto[] newArray(int size) {
            return new MBalanceInfoDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
