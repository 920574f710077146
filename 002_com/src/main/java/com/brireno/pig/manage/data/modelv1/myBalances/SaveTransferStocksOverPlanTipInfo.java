/*
 * Pairs a batch id and code with the list of FeedApproveReqVoStageDetail rows for that batch, and
 * parcels them together. Unlike the typed lists in the other classes here, this list goes through
 * writeList and readList. Each element is therefore written with its class name and found through
 * a class loader when read.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SaveTransferStocksOverPlanTipInfo implements Parcelable {

    private String batchId;

    /**
     * 批次编号，批次/周转栏信息编号
     */
    private String batchCode;

    private List<FeedApproveReqVoStageDetail> overPlaneDetail;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public List<FeedApproveReqVoStageDetail> getOverPlaneDetail() {
        return overPlaneDetail;
    }

    public void setOverPlaneDetail(List<FeedApproveReqVoStageDetail> overPlaneDetail) {
        this.overPlaneDetail = overPlaneDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchId);
        dest.writeString(this.batchCode);
        // writeList writes each element through writeValue, so every element must be a type that
        // Parcel can write, such as a Parcelable, or writing throws.
        dest.writeList(this.overPlaneDetail);
    }

    public SaveTransferStocksOverPlanTipInfo() {
    }

    protected SaveTransferStocksOverPlanTipInfo(Parcel in) {
        this.batchId = in.readString();
        this.batchCode = in.readString();
        // readList appends into an existing list, so one is created first. The loader from
        // FeedApproveReqVoStageDetail lets the reader find that class by the name stored in the
        // parcel.
        this.overPlaneDetail = new ArrayList<>();
        in.readList(this.overPlaneDetail, FeedApproveReqVoStageDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<SaveTransferStocksOverPlanTipInfo> CREATOR = new Parcelable.Creator<SaveTransferStocksOverPlanTipInfo>() {
        @Override
        public SaveTransferStocksOverPlanTipInfo createFromParcel(Parcel source) {
            return new SaveTransferStocksOverPlanTipInfo(source);
        }

        @Override
        public SaveTransferStocksOverPlanTipInfo[] newArray(int size) {
            return new SaveTransferStocksOverPlanTipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
