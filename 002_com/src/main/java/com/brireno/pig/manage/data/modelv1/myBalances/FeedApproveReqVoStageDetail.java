/*
 * Holds one row of feed quantities as six strings and carries it across Android parcels, for
 * example as an element of the list in SaveTransferStocksOverPlanTipInfo. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR is how the platform
 * rebuilds instances.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedApproveReqVoStageDetail implements Parcelable {

    /**
     * All quantities are kept as strings, so no parsing or arithmetic happens here. Callers that
     * compare or sum them must convert them first, and any of them may be null.
     */
    private String alreadyApplayQuantity;
    private String fodderNumber;
    private String overStandardQuantity;
    private String requestQuantity;
    private String standardQuantity;
    private String xh;

    public String getAlreadyApplayQuantity() {
        return alreadyApplayQuantity;
    }

    public void setAlreadyApplayQuantity(String alreadyApplayQuantity) {
        this.alreadyApplayQuantity = alreadyApplayQuantity;
    }

    public String getFodderNumber() {
        return fodderNumber;
    }

    public void setFodderNumber(String fodderNumber) {
        this.fodderNumber = fodderNumber;
    }

    public String getOverStandardQuantity() {
        return overStandardQuantity;
    }

    public void setOverStandardQuantity(String overStandardQuantity) {
        this.overStandardQuantity = overStandardQuantity;
    }

    public String getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(String requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public String getStandardQuantity() {
        return standardQuantity;
    }

    public void setStandardQuantity(String standardQuantity) {
        this.standardQuantity = standardQuantity;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public FeedApproveReqVoStageDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in a fixed order. A new field must go at the same position here and
     * in the Parcel constructor, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alreadyApplayQuantity);
        dest.writeString(this.fodderNumber);
        dest.writeString(this.overStandardQuantity);
        dest.writeString(this.requestQuantity);
        dest.writeString(this.standardQuantity);
        dest.writeString(this.xh);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote them; readString returns null for a
     * field that was written as null.
     */
    protected FeedApproveReqVoStageDetail(Parcel in) {
        this.alreadyApplayQuantity = in.readString();
        this.fodderNumber = in.readString();
        this.overStandardQuantity = in.readString();
        this.requestQuantity = in.readString();
        this.standardQuantity = in.readString();
        this.xh = in.readString();
    }

    /**
     * Parcelable requires this exact name. newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<FeedApproveReqVoStageDetail> CREATOR = new Parcelable.Creator<FeedApproveReqVoStageDetail>() {
        @Override
        public FeedApproveReqVoStageDetail createFromParcel(Parcel source) {
            return new FeedApproveReqVoStageDetail(source);
        }

        @Override
        public FeedApproveReqVoStageDetail[] newArray(int size) {
            return new FeedApproveReqVoStageDetail[size];
        }
    };
}
