/*
 * Holds one batch record's fields and moves them across Android Parcel boundaries. writeToParcel
 * and the Parcel constructor write and read the same seventeen fields in the same order, because a
 * Parcel carries no field names, only a sequence of values. CREATOR is the entry point Android
 * uses to rebuild the object, and it calls that constructor. The isChecked flag is not in that
 * stream, so a copy rebuilt from a Parcel always starts unchecked. toString returns batchCode
 * alone.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class PorkerBatchProfilesModel implements Parcelable
{
    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }

    /**
     * In-memory selection flag only; it is never written to the Parcel, so it comes back false
     * after a round trip.
     */
    private boolean isChecked;
    private String uid;
    private String contractId;
    private String status;
    private Integer batchNumber;
    private String batchCode;
    private Integer deathCulls;
    private Date beginSaleDate;
    private Date finishSaleDate;
    private Integer totalSaleQuantity;
    private BigDecimal totalSaleWeight;
    private Boolean isFinished;
    private String remarks;
    private Date boughtDate;
    private Integer pigherds;
    private String farmerId;
    private String breedType;
    private Boolean isFeedFinished;

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getContractId()
    {
        return contractId;
    }

    public void setContractId(String contractId)
    {
        this.contractId = contractId;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public Integer getBatchNumber()
    {
        return batchNumber;
    }

    public void setBatchNumber(Integer batchNumber)
    {
        this.batchNumber = batchNumber;
    }

    public String getBatchCode()
    {
        return batchCode;
    }

    public void setBatchCode(String batchCode)
    {
        this.batchCode = batchCode;
    }

    public Integer getDeathCulls()
    {
        return deathCulls;
    }

    public void setDeathCulls(Integer deathCulls)
    {
        this.deathCulls = deathCulls;
    }

    public Date getBeginSaleDate()
    {
        return beginSaleDate;
    }

    public void setBeginSaleDate(Date beginSaleDate)
    {
        this.beginSaleDate = beginSaleDate;
    }

    public Date getFinishSaleDate()
    {
        return finishSaleDate;
    }

    public void setFinishSaleDate(Date finishSaleDate)
    {
        this.finishSaleDate = finishSaleDate;
    }

    public Integer getTotalSaleQuantity()
    {
        return totalSaleQuantity;
    }

    public void setTotalSaleQuantity(Integer totalSaleQuantity)
    {
        this.totalSaleQuantity = totalSaleQuantity;
    }

    public BigDecimal getTotalSaleWeight()
    {
        return totalSaleWeight;
    }

    public void setTotalSaleWeight(BigDecimal totalSaleWeight)
    {
        this.totalSaleWeight = totalSaleWeight;
    }

    /**
     * Returns the boxed value as stored, which is null until setIsFinished or unparceling supplies
     * one; unboxing a null into a boolean throws NullPointerException.
     */
    public Boolean IsFinished()
    {
        return isFinished;
    }

    public void setIsFinished(Boolean finished)
    {
        isFinished = finished;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public Date getBoughtDate()
    {
        return boughtDate;
    }

    public void setBoughtDate(Date boughtDate)
    {
        this.boughtDate = boughtDate;
    }

    public Integer getPigherds()
    {
        return pigherds;
    }

    public void setPigherds(Integer pigherds)
    {
        this.pigherds = pigherds;
    }

    public String getFarmerId()
    {
        return farmerId;
    }

    public void setFarmerId(String farmerId)
    {
        this.farmerId = farmerId;
    }

    public String getBreedType()
    {
        return breedType;
    }

    public void setBreedType(String breedType)
    {
        this.breedType = breedType;
    }

    /**
     * Boxed like IsFinished, so it may also be null; callers that need a boolean must handle that
     * case.
     */
    public Boolean IsFeedFinished()
    {
        return isFeedFinished;
    }

    public void setIsFeedFinished(Boolean feedFinished)
    {
        isFeedFinished = feedFinished;
    }

    /**
     * Gives only batchCode, which may itself be null, so any display that relies on toString shows
     * just the code.
     */
    @Override
    public String toString()
    {
        return batchCode;
    }

    /**
     * No file descriptors are among the written fields, so no content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order here is a contract with the Parcel constructor. Boxed Integer and Boolean go
     * through writeValue, which tags the type so null survives. Dates become epoch milliseconds
     * with -1 for null, and BigDecimal goes through writeSerializable. Inserting or reordering a
     * line here without the same change in the constructor shifts every later read onto the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.status);
        dest.writeValue(this.batchNumber);
        dest.writeString(this.batchCode);
        dest.writeValue(this.deathCulls);
        // A null Date is written as -1; the reader turns -1 back into null and any other value
        // into a Date with those milliseconds.
        dest.writeLong(this.beginSaleDate != null ? this.beginSaleDate.getTime() : -1);
        dest.writeLong(this.finishSaleDate != null ? this.finishSaleDate.getTime() : -1);
        dest.writeValue(this.totalSaleQuantity);
        // BigDecimal is Serializable, so it is stored whole and read back by readSerializable at
        // the matching position.
        dest.writeSerializable(this.totalSaleWeight);
        dest.writeValue(this.isFinished);
        dest.writeString(this.remarks);
        dest.writeLong(this.boughtDate != null ? this.boughtDate.getTime() : -1);
        dest.writeValue(this.pigherds);
        dest.writeString(this.farmerId);
        dest.writeString(this.breedType);
        dest.writeValue(this.isFeedFinished);
    }

    /**
     * Lets callers build an empty record and fill it through the setters; every field starts null
     * and isChecked starts false.
     */
    public PorkerBatchProfilesModel()
    {
    }

    /**
     * Reads the values back strictly in the order writeToParcel wrote them. A new field must be
     * added at the same position in both methods.
     */
    protected PorkerBatchProfilesModel(Parcel in)
    {
        this.uid = in.readString();
        this.contractId = in.readString();
        this.status = in.readString();
        // readValue returns whatever writeValue stored, including null, and the cast matches the
        // Integer that was written.
        this.batchNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.batchCode = in.readString();
        this.deathCulls = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpBeginSaleDate = in.readLong();
        // Undoes the -1 encoding: for example, a stored 0 becomes the epoch start and a stored -1
        // becomes null.
        this.beginSaleDate = tmpBeginSaleDate == -1 ? null : new Date(tmpBeginSaleDate);
        long tmpFinishSaleDate = in.readLong();
        this.finishSaleDate = tmpFinishSaleDate == -1 ? null : new Date(tmpFinishSaleDate);
        this.totalSaleQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalSaleWeight = (BigDecimal) in.readSerializable();
        this.isFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.remarks = in.readString();
        long tmpBoughtDate = in.readLong();
        this.boughtDate = tmpBoughtDate == -1 ? null : new Date(tmpBoughtDate);
        this.pigherds = (Integer) in.readValue(Integer.class.getClassLoader());
        this.farmerId = in.readString();
        this.breedType = in.readString();
        this.isFeedFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparceling; newArray only allocates an empty
     * typed array of the requested size.
     */
    public static final Parcelable.Creator<PorkerBatchProfilesModel> CREATOR = new Parcelable.Creator<PorkerBatchProfilesModel>()
    {
        @Override
        public PorkerBatchProfilesModel createFromParcel(Parcel source)
        {
            return new PorkerBatchProfilesModel(source);
        }

        @Override
        public PorkerBatchProfilesModel[] newArray(int size)
        {
            return new PorkerBatchProfilesModel[size];
        }
    };
}
