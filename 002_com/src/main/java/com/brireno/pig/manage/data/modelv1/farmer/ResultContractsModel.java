/*
 * Bundles a contract, the names of feed types 1-3, the per-item contract feed prices, an audit int
 * and a material-tower auto-feed flag, and parcels them in a fixed order. writeToParcel,
 * readFromParcel and the Parcel constructor all use the sequence contractInfo, feedTypeList,
 * needAudit, feedDetailPrice, flag. The two feed lists are rebuilt through the CREATOR of
 * DataDefineData and of ResultFeedDetailPriceModel.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.modelv1.DataDefineData;

import java.util.List;

public class ResultContractsModel implements Parcelable {
    /** 合同信息 **/
    private ContractsModel contractInfo;
    /** 料1-3的名称 **/
    private List<DataDefineData> feedTypeList;
    /** 饲料价格详情 **/
    private List<ResultFeedDetailPriceModel> feedDetailPrice;

    /**
     * Has no getter or setter; it is only copied through the Parcel methods and defaults to 0.
     */
    private int needAudit;
    private boolean materialTowerAutoFeedFlag;

    public boolean isMaterialTowerAutoFeedFlag() {
        return materialTowerAutoFeedFlag;
    }

    public void setMaterialTowerAutoFeedFlag(boolean materialTowerAutoFeedFlag) {
        this.materialTowerAutoFeedFlag = materialTowerAutoFeedFlag;
    }

    public ContractsModel getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractsModel contractInfo) {
        this.contractInfo = contractInfo;
    }

    public List<DataDefineData> getFeedTypeList() {
        return feedTypeList;
    }

    public void setFeedTypeList(List<DataDefineData> feedTypeList) {
        this.feedTypeList = feedTypeList;
    }

    public List<ResultFeedDetailPriceModel> getFeedDetailPrice() {
        return feedDetailPrice;
    }

    public void setFeedDetailPrice(List<ResultFeedDetailPriceModel> feedDetailPrice) {
        this.feedDetailPrice = feedDetailPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * needAudit sits between the two lists, and both read paths expect it there. Changing the
     * order here alone shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.contractInfo, flags);
        dest.writeTypedList(this.feedTypeList);
        dest.writeInt(needAudit);
        dest.writeTypedList(this.feedDetailPrice);
        dest.writeByte(this.materialTowerAutoFeedFlag ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from the same field order the constructor uses; the two readers
     * must be changed together.
     */
    public void readFromParcel(Parcel source) {
        this.contractInfo = source.readParcelable(ContractsModel.class.getClassLoader());
        // A typed list written as null comes back as null, not as an empty list.
        this.feedTypeList = source.createTypedArrayList(DataDefineData.CREATOR);
        this.needAudit = source.readInt();
        this.feedDetailPrice = source.createTypedArrayList(ResultFeedDetailPriceModel.CREATOR);
        this.materialTowerAutoFeedFlag = source.readByte() != 0;
    }

    public ResultContractsModel() {
    }

    /**
     * Mirrors readFromParcel field for field; CREATOR uses this one to build new instances.
     */
    protected ResultContractsModel(Parcel in) {
        this.contractInfo = in.readParcelable(ContractsModel.class.getClassLoader());
        this.feedTypeList = in.createTypedArrayList(DataDefineData.CREATOR);
        this.needAudit = in.readInt();
        this.feedDetailPrice = in.createTypedArrayList(ResultFeedDetailPriceModel.CREATOR);
        this.materialTowerAutoFeedFlag = in.readByte() != 0;
    }

    /**
     * Android locates this static field by name when unparcelling; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<ResultContractsModel> CREATOR = new Creator<ResultContractsModel>() {
        @Override
        public ResultContractsModel createFromParcel(Parcel source) {
            return new ResultContractsModel(source);
        }

        @Override
        public ResultContractsModel[] newArray(int size) {
            return new ResultContractsModel[size];
        }
    };
}
