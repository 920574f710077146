/*
 * Describes a pig batch in a stocktaking list, with its id, its code, and whether the count is
 * finished and shows a surplus, and is Parcelable so it can be passed between Android components.
 * Fields are written and read in the order uid, isFinished, batchCode, isHasSurplus, and the write
 * and read sides must keep that same order.
 */
package com.brireno.pig.manage.data.modelv1.stocktakings;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchsWithStocktakingInfo implements Parcelable {
  private String uid; // 批次的 id
  private boolean isFinished; // 是否完成
  private String batchCode; // 盘点的猪批次
  private boolean isHasSurplus; // 盘点的批次是否存在盈余

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public boolean getIsFinished() {
    return isFinished;
  }

  public void setIsFinished(boolean finished) {
    isFinished = finished;
  }

  public String getBatchCode() {
    return batchCode;
  }

  public void setBatchCode(String batchCode) {
    this.batchCode = batchCode;
  }

  public boolean getIsHasSurplus() {
    return isHasSurplus;
  }

  public void setIsHasSurplus(boolean hasSurplus) {
    isHasSurplus = hasSurplus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.uid);
    // Each boolean goes into the Parcel as one byte, 1 for true and 0 for false; the reader treats
    // any nonzero byte as true.
    dest.writeByte(this.isFinished ? (byte) 1 : (byte) 0);
    dest.writeString(this.batchCode);
    dest.writeByte(this.isHasSurplus ? (byte) 1 : (byte) 0);
  }

  public BatchsWithStocktakingInfo() {
  }

  protected BatchsWithStocktakingInfo(Parcel in) {
    this.uid = in.readString();
    this.isFinished = in.readByte() != 0;
    this.batchCode = in.readString();
    this.isHasSurplus = in.readByte() != 0;
  }

  public static final Parcelable.Creator<BatchsWithStocktakingInfo> CREATOR = new Parcelable.Creator<BatchsWithStocktakingInfo>() {
    @Override
    public BatchsWithStocktakingInfo createFromParcel(Parcel source) {
      return new BatchsWithStocktakingInfo(source);
    }

    @Override
    public BatchsWithStocktakingInfo[] newArray(int size) {
      return new BatchsWithStocktakingInfo[size];
    }
  };

  @Override
  public String toString() {
    // The batch code alone is the text form, so anything that renders this object as a string
    // shows that code, or null if it is unset.
    return this.batchCode;
  }

}
