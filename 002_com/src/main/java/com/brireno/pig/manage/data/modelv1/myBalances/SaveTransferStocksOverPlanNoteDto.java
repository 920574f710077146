/*
 * Holds one over-plan note for a batch, with attached picture URLs, and parcels it as an element
 * of oaApproveNoteInfos in MBalanceInfoDto.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaveTransferStocksOverPlanNoteDto implements Parcelable {
    private String batchId;
    /**
     * 批次编号，批次/周转栏信息编号
     */
    private String batchCode;
    /**
     * Free text, with no length or content check in this class.
     */
    private String overPlanNote;
    /**
     * Stored as given. writeStringList writes a null list as a marker, and createStringArrayList
     * reads it back as null.
     */
    private List<String> picUrls;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getOverPlanNote() {
        return overPlanNote;
    }

    public void setOverPlanNote(String overPlanNote) {
        this.overPlanNote = overPlanNote;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    /**
     * Writes the four fields in declaration order; the Parcel constructor must read them in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.batchId);
        dest.writeString(this.batchCode);
        dest.writeString(this.overPlanNote);
        dest.writeStringList(this.picUrls);
    }

    public SaveTransferStocksOverPlanNoteDto() {
    }

    protected SaveTransferStocksOverPlanNoteDto(Parcel in) {
        this.batchId = in.readString();
        this.batchCode = in.readString();
        this.overPlanNote = in.readString();
        this.picUrls = in.createStringArrayList();
    }

    /**
     * MBalanceInfoDto uses this for its oaApproveNoteInfos list, so changing this layout changes
     * that parcel too.
     */
    public static final Creator<SaveTransferStocksOverPlanNoteDto> CREATOR = new Creator<SaveTransferStocksOverPlanNoteDto>() {
        @Override
        public SaveTransferStocksOverPlanNoteDto createFromParcel(Parcel source) {
            return new SaveTransferStocksOverPlanNoteDto(source);
        }

        @Override
        public SaveTransferStocksOverPlanNoteDto[] newArray(int size) {
            return new SaveTransferStocksOverPlanNoteDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
