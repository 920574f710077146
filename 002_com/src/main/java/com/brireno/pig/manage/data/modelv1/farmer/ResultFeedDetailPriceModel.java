/*
 * Holds one contract feed price line: contract and material ids, a BigDecimal price, a subdivision
 * id, a sort number and a material name. It is a Parcelable so lists of it can travel inside
 * ResultContractsModel. writeToParcel and the Parcel constructor use the same order: uid,
 * contractId, materielId, contractPrice, ddId, sort, materielName. Keeping that order in both
 * places is what lets each value land in the right field.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ResultFeedDetailPriceModel implements Parcelable {
    private String uid;
    /** 合同编号 **/
    private String contractId;
    /** 物料编号 **/
    private String materielId;
    /** 合同价格 **/
    private BigDecimal contractPrice;
    /** 物料细分**/
    private String ddId;
    /** 序号 **/
    private int sort;
    /** 物料名称 **/
    private String materielName;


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

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public BigDecimal getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(BigDecimal contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }

    /**
     * sort is a primitive int, so an unset value reads as 0 rather than null.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor; adding or moving a field means
     * the same edit in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.contractId);
        dest.writeString(this.materielId);
        // The price goes as a Serializable, so its exact BigDecimal scale survives, and a null
        // price is read back as null.
        dest.writeSerializable(this.contractPrice);
        dest.writeString(this.ddId);
        dest.writeInt(this.sort);
        dest.writeString(this.materielName);
    }

    public ResultFeedDetailPriceModel() {
    }

    /**
     * Reads the fields in the write order; used through CREATOR, including by
     * ResultContractsModel's createTypedArrayList.
     */
    protected ResultFeedDetailPriceModel(Parcel in) {
        this.uid = in.readString();
        this.contractId = in.readString();
        this.materielId = in.readString();
        this.contractPrice = (BigDecimal) in.readSerializable();
        this.ddId = in.readString();
        this.sort = in.readInt();
        this.materielName = in.readString();
    }

    /**
     * Android finds this static field by name; createTypedArrayList in ResultContractsModel calls
     * it once per list entry.
     */
    public static final Creator<ResultFeedDetailPriceModel> CREATOR = new Creator<ResultFeedDetailPriceModel>() {
        @Override
        public ResultFeedDetailPriceModel createFromParcel(Parcel source) {
            return new ResultFeedDetailPriceModel(source);
        }

        @Override
        public ResultFeedDetailPriceModel[] newArray(int size) {
            return new ResultFeedDetailPriceModel[size];
        }
    };
}
