/*
 * Holds one farmer contract batch as a mutable bean: identifiers, status and audit fields, piglet
 * and sale figures, plan and template IDs, price lists and settlement settings. Android can pass
 * it between components as a Parcel, and it can be shown in a selection list through ISelectItem.
 * writeToParcel flattens every field except the selection flag in a fixed order, and both the
 * protected Parcel constructor (used by CREATOR) and readFromParcel read them back in that same
 * order. Nullable dates travel as epoch milliseconds with -1 standing for null, boxed Integer and
 * Boolean values go through writeValue, and the nested price lists and settings use their own
 * Parcelable implementations.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.bean.ISelectItem;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ContractsModel implements Parcelable, ISelectItem {
    /**
     * Android calls createFromParcel to rebuild an instance from the bytes writeToParcel produced;
     * it delegates to the protected Parcel constructor, so that constructor's read order is what
     * decoding depends on. newArray only allocates an array of the requested size with every slot
     * null.
     */
    public static final Parcelable.Creator<ContractsModel> CREATOR = new Parcelable.Creator<ContractsModel>() {
        @Override
        public ContractsModel createFromParcel(Parcel source) {
            return new ContractsModel(source);
        }

        @Override
        public ContractsModel[] newArray(int size) {
            return new ContractsModel[size];
        }
    };
    
    public String getAuditContent() {
        return auditContent;
    }
    
    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }
    
    public String getPigPenId() {
        return pigPenId;
    }
    
    public void setPigPenId(String pigPenId) {
        this.pigPenId = pigPenId;
    }
    
    public Integer getAuditStatus() {
        return auditStatus;
    }
    
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }
    
    public List<ContractPricesModel> getPrices() {
        return prices;
    }
    
    public void setPrices(List<ContractPricesModel> prices) {
        this.prices = prices;
    }
    
    public List<ContractPigletPricesModel> getPigletPrices() {
        return pigletPrices;
    }
    
    public void setPigletPrices(List<ContractPigletPricesModel> pigletPrices) {
        this.pigletPrices = pigletPrices;
    }
    
    public List<ContractPorkerPricesModel> getPorkerPrices() {
        return porkerPrices;
    }
    
    public void setPorkerPrices(List<ContractPorkerPricesModel> porkerPrices) {
        this.porkerPrices = porkerPrices;
    }

    public ContractSettmentSettingModel getContractSettmentSettingModel() {
        return contractSettmentSettingModel;
    }

    public void setContractSettmentSettingModel(ContractSettmentSettingModel contractSettmentSettingModel) {
        this.contractSettmentSettingModel = contractSettmentSettingModel;
    }

    public ContractSangaoSettingModel getContractSangaoSettingModel() {
        return contractSangaoSettingModel;
    }

    public void setContractSangaoSettingModel(ContractSangaoSettingModel contractSangaoSettingModel) {
        this.contractSangaoSettingModel = contractSangaoSettingModel;
    }

    public String getMixFeedingPlanId() {
        return mixFeedingPlanId;
    }

    public void setMixFeedingPlanId(String mixFeedingPlanId) {
        this.mixFeedingPlanId = mixFeedingPlanId;
    }

    public String getStandardFeedingMode() {
        return standardFeedingMode;
    }

    public void setStandardFeedingMode(String standardFeedingMode) {
        this.standardFeedingMode = standardFeedingMode;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field, for callers that
     * prefer a getter.
     */
    public static Parcelable.Creator<ContractsModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * It is the first value written to and read from the Parcel, so any field inserted ahead of it
     * in the sequence shifts every later read.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 合同状态编码
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 农户ID
     */
    private String farmerId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    /**
     * 合同代码
     */
    private String contractNumber;

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * 养殖户批次
     */
    private String contractBatchCode;

    public String getContractBatchCode() {
        return contractBatchCode;
    }

    public void setContractBatchCode(String contractBatchCode) {
        this.contractBatchCode = contractBatchCode;
    }

    /**
     * 合同批次批号
     */
    private Integer contractBatchNumber;

    public Integer getContractBatchNumber() {
        return contractBatchNumber;
    }

    public void setContractBatchNumber(Integer contractBatchNumber) {
        this.contractBatchNumber = contractBatchNumber;
    }

    /**
     * 生效的签约日期
     */
    private Date contractAwardDate;

    public Date getContractAwardDate() {
        return contractAwardDate;
    }

    public void setContractAwardDate(Date contractAwardDate) {
        this.contractAwardDate = contractAwardDate;
    }

    /**
     * 合同出栏量
     */
    private Integer contractPorkerQuantity;

    public Integer getContractPorkerQuantity() {
        return contractPorkerQuantity;
    }

    public void setContractPorkerQuantity(Integer contractPorkerQuantity) {
        this.contractPorkerQuantity = contractPorkerQuantity;
    }

    /**
     * 合同预计饲养天数
     */
    private Integer contractFeedingDays;

    public Integer getContractFeedingDays() {
        return contractFeedingDays;
    }

    public void setContractFeedingDays(Integer contractFeedingDays) {
        this.contractFeedingDays = contractFeedingDays;
    }

    /**
     * 合同苗猪类型编码
     */
    private String contractPigletType;

    public String getContractPigletType() {
        return contractPigletType;
    }

    public void setContractPigletType(String contractPigletType) {
        this.contractPigletType = contractPigletType;
    }

    /**
     * 合同苗猪品种编码
     */
    private String contractPigletStrain;

    public String getContractPigletStrain() {
        return contractPigletStrain;
    }

    public void setContractPigletStrain(String contractPigletStrain) {
        this.contractPigletStrain = contractPigletStrain;
    }

    /**
     * 结算模板名称
     */
    private String settlementTemplateName;

    /**
     * 作物类型名称
     */
    private String cropTypeName;

    /**
     * 实际批次总入舍数
     */
    private Integer realReceiveQuantity;

    public Integer getRealReceiveQuantity() {
        return realReceiveQuantity;
    }

    public void setRealReceiveQuantity(Integer realReceiveQuantity) {
        this.realReceiveQuantity = realReceiveQuantity;
    }

    /**
     * 实际批次总入栏重量
     */
    private BigDecimal realReceiveWeight;

    public BigDecimal getRealReceiveWeight() {
        return realReceiveWeight;
    }

    public void setRealReceiveWeight(BigDecimal realReceiveWeight) {
        this.realReceiveWeight = realReceiveWeight;
    }

    /**
     * 实际批次入猪均重
     */
    private BigDecimal realReceiveAvgWeight;

    public BigDecimal getRealReceiveAvgWeight() {
        return realReceiveAvgWeight;
    }

    public void setRealReceiveAvgWeight(BigDecimal realReceiveAvgWeight) {
        this.realReceiveAvgWeight = realReceiveAvgWeight;
    }

    /**
     * 死淘记录
     */
    private Integer deathCulls;

    public Integer getDeathCulls() {
        return deathCulls;
    }

    public void setDeathCulls(Integer deathCulls) {
        this.deathCulls = deathCulls;
    }

    /**
     * 批次开始销售日期
     */
    private Date beginSaleDate;

    public Date getBeginSaleDate() {
        return beginSaleDate;
    }

    public void setBeginSaleDate(Date beginSaleDate) {
        this.beginSaleDate = beginSaleDate;
    }

    /**
     * 批次完成销售日期
     */
    private Date finishSaleDate;

    public Date getFinishSaleDate() {
        return finishSaleDate;
    }

    public void setFinishSaleDate(Date finishSaleDate) {
        this.finishSaleDate = finishSaleDate;
    }

    /**
     * 总销售数
     */
    private Integer totalSaleQuantity;

    public Integer getTotalSaleQuantity() {
        return totalSaleQuantity;
    }

    public void setTotalSaleQuantity(Integer totalSaleQuantity) {
        this.totalSaleQuantity = totalSaleQuantity;
    }

    /**
     * 总销售重量
     */
    private Integer totalSaleWeight;

    public Integer getTotalSaleWeight() {
        return totalSaleWeight;
    }

    public void setTotalSaleWeight(Integer totalSaleWeight) {
        this.totalSaleWeight = totalSaleWeight;
    }

    /**
     * 批次是否结束
     */
    private Boolean isFinished;

    /**
     * Returns the boxed flag as stored, so it is null until setFinished or Parcel decoding assigns
     * a value; unboxing it straight into a boolean would throw on null.
     */
    public Boolean getFinished() {
        return isFinished;
    }

    public void setFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * These fields are parcelled at different points than their declaration suggests: pigPenId and
     * auditContent come right after uid, while auditStatus comes after depositAvg, so wire order
     * must be read from writeToParcel, not from here.
     */
    private String auditContent;     //审核内容
    private String pigPenId;     //猪舍Id
    private Integer auditStatus;     //审核状态
    /**
     * 备注
     */
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns only the batch code, so anything that renders this object through toString shows
     * that code; it returns null when no batch code is set.
     */
    @Override
    public String toString() {
        return contractBatchCode;
    }

    public String getCropType() {
        return cropType;
    }

    public void setCropType(String cropType) {
        this.cropType = cropType;
    }

    public String getSettlementTemplateId() {
        return settlementTemplateId;
    }

    public void setSettlementTemplateId(String settlementTemplateId) {
        this.settlementTemplateId = settlementTemplateId;
    }

    public String getSettlementTemplateName() {
        return settlementTemplateName;
    }

    public void setSettlementTemplateName(String settlementTemplateName) {
        this.settlementTemplateName = settlementTemplateName;
    }

    public String getCropTypeName() {
        return cropTypeName;
    }

    public void setCropTypeName(String cropTypeName) {
        this.cropTypeName = cropTypeName;
    }

    public BigDecimal getDepositAvg() {
        return depositAvg;
    }

    public void setDepositAvg(BigDecimal depositAvg) {
        this.depositAvg = depositAvg;
    }

    public String getFeedingPlanId() {
        return feedingPlanId;
    }

    public void setFeedingPlanId(String feedingPlanId) {
        this.feedingPlanId = feedingPlanId;
    }

    public String getImmunePlanId() {
        return immunePlanId;
    }

    public void setImmunePlanId(String immunePlanId) {
        this.immunePlanId = immunePlanId;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getBoarFeedingPlanId() {
        return boarFeedingPlanId;
    }

    public void setBoarFeedingPlanId(String boarFeedingPlanId) {
        this.boarFeedingPlanId = boarFeedingPlanId;
    }

    /**
     * 猪价
     */
    private List<ContractPricesModel> prices;
    
    /**
     * A null list and an empty list stay distinct across a Parcel: null is written as a -1 length
     * and decoded back to null, while an empty list decodes to an empty ArrayList.
     */
    private List<ContractPigletPricesModel> pigletPrices;
    
    private List<ContractPorkerPricesModel> porkerPrices;//标准 仔猪 商品猪 价格数据
    
    /**
     * Nested settlement settings are parcelled with writeParcelable, which records the concrete
     * class name so that readParcelable can find its CREATOR through the given class loader.
     */
    private ContractSettmentSettingModel contractSettmentSettingModel;
    
    private ContractSangaoSettingModel contractSangaoSettingModel;//特殊结算设置
    
    private String mixFeedingPlanId;//料车饲养方式id ，标准模式是空字符串
    
    private String standardFeedingMode;//料车饲养方式 “标准模式”还是“料车”模式
    
    /**
     * These IDs are plain strings with no checks. They are parcelled in the order feedingPlanId,
     * mixFeedingPlanId, standardFeedingMode, boarFeedingPlanId, contractType, immunePlanId, which
     * differs from this declaration order.
     */
    private String feedingPlanId;
    private String immunePlanId;
    private String contractType;
    private String boarFeedingPlanId;
    /*
     * 作物类型
     */
    private String cropType;
    /*
     * 结算模板
     */
    private String settlementTemplateId;
    /*
     * 保证金单价，
     */
    private BigDecimal depositAvg;
    
    /**
     * Leaves every reference field null and isSelected false; callers fill the object through
     * setters or readFromParcel.
     */
    public ContractsModel() {
    }
    
    /**
     * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Writes the fields in a fixed sequence that the Parcel constructor and readFromParcel must
     * read in exactly the same order, using the matching read methods. Adding, removing or
     * reordering a field here without changing both readers misaligns every value after it. The
     * selection flag is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.pigPenId);
        dest.writeString(this.auditContent);
        dest.writeString(this.status);
        dest.writeString(this.farmerId);
        dest.writeString(this.contractNumber);
        dest.writeString(this.contractBatchCode);
        // writeValue prefixes a type tag, so a null Integer is recorded as null and read back as
        // null instead of failing on unboxing.
        dest.writeValue(this.contractBatchNumber);
        // Dates go out as epoch milliseconds, with -1 for a missing date. For example, a date 1000
        // ms after the epoch writes 1000, while null writes -1, which the readers restore as null.
        dest.writeLong(this.contractAwardDate != null ? this.contractAwardDate.getTime() : -1);
        dest.writeValue(this.contractPorkerQuantity);
        dest.writeValue(this.contractFeedingDays);
        dest.writeString(this.contractPigletType);
        dest.writeString(this.contractPigletStrain);
        dest.writeString(this.settlementTemplateName);
        dest.writeString(this.cropTypeName);
        dest.writeValue(this.realReceiveQuantity);
        // BigDecimal values use Java serialization through writeSerializable, which also accepts
        // null and restores it as null.
        dest.writeSerializable(this.realReceiveWeight);
        dest.writeSerializable(this.realReceiveAvgWeight);
        dest.writeValue(this.deathCulls);
        dest.writeLong(this.beginSaleDate != null ? this.beginSaleDate.getTime() : -1);
        dest.writeLong(this.finishSaleDate != null ? this.finishSaleDate.getTime() : -1);
        dest.writeValue(this.totalSaleQuantity);
        dest.writeValue(this.totalSaleWeight);
        // The Boolean is sent through writeValue so that all three states (true, false and null)
        // survive.
        dest.writeValue(this.isFinished);
        dest.writeString(this.remarks);
        dest.writeString(this.feedingPlanId);
        dest.writeString(this.mixFeedingPlanId);
        dest.writeString(this.standardFeedingMode);
        dest.writeString(this.boarFeedingPlanId);
        dest.writeString(this.contractType);
        dest.writeString(this.immunePlanId);
        dest.writeString(this.cropType);
        dest.writeString(this.settlementTemplateId);
        dest.writeSerializable(this.depositAvg);
        dest.writeValue(this.auditStatus);
        // Each list is written as a length followed by each element's own writeToParcel output; a
        // null list gets -1 as its length. The readers rebuild the three lists with each element
        // type's CREATOR, in this same order.
        dest.writeTypedList(this.prices);
        dest.writeTypedList(this.pigletPrices);
        dest.writeTypedList(this.porkerPrices);
        // flags are passed unchanged to the nested models; a null model is recorded as a null
        // class name and decoded back to null.
        dest.writeParcelable(this.contractSettmentSettingModel, flags);
        dest.writeParcelable(this.contractSangaoSettingModel, flags);
    }
    
    /**
     * Refills an existing instance from a Parcel using the same sequence as the protected
     * constructor; the Parcel must be positioned at data produced by writeToParcel. isSelected
     * keeps its current value because it is not in the stream.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.pigPenId = source.readString();
        this.auditContent = source.readString();
        this.status = source.readString();
        this.farmerId = source.readString();
        this.contractNumber = source.readString();
        this.contractBatchCode = source.readString();
        // readValue decodes boxed primitives by their type tag, and the cast yields null when null
        // was written.
        this.contractBatchNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        long tmpContractAwardDate = source.readLong();
        // Reverses the -1 marker: any other long, such as 1000, becomes new Date(1000).
        this.contractAwardDate = tmpContractAwardDate == -1 ? null : new Date(tmpContractAwardDate);
        this.contractPorkerQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contractFeedingDays = (Integer) source.readValue(Integer.class.getClassLoader());
        this.contractPigletType = source.readString();
        this.contractPigletStrain = source.readString();
        this.settlementTemplateName = source.readString();
        this.cropTypeName = source.readString();
        this.realReceiveQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.realReceiveWeight = (BigDecimal) source.readSerializable();
        this.realReceiveAvgWeight = (BigDecimal) source.readSerializable();
        this.deathCulls = (Integer) source.readValue(Integer.class.getClassLoader());
        long tmpBeginSaleDate = source.readLong();
        this.beginSaleDate = tmpBeginSaleDate == -1 ? null : new Date(tmpBeginSaleDate);
        long tmpFinishSaleDate = source.readLong();
        this.finishSaleDate = tmpFinishSaleDate == -1 ? null : new Date(tmpFinishSaleDate);
        this.totalSaleQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        this.totalSaleWeight = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isFinished = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.remarks = source.readString();
        this.feedingPlanId = source.readString();
        this.mixFeedingPlanId = source.readString();
        this.standardFeedingMode = source.readString();
        this.boarFeedingPlanId = source.readString();
        this.contractType = source.readString();
        this.immunePlanId = source.readString();
        this.cropType = source.readString();
        this.settlementTemplateId = source.readString();
        this.depositAvg = (BigDecimal) source.readSerializable();
        this.auditStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList with the given CREATOR, or returns null when
        // the length it reads is negative.
        this.prices = source.createTypedArrayList(ContractPricesModel.CREATOR);
        this.pigletPrices = source.createTypedArrayList(ContractPigletPricesModel.CREATOR);
        this.porkerPrices = source.createTypedArrayList(ContractPorkerPricesModel.CREATOR);
        // The nested model's own class loader is passed so that readParcelable can resolve the
        // class name written for it.
        this.contractSettmentSettingModel = source.readParcelable(ContractSettmentSettingModel.class.getClassLoader());
        this.contractSangaoSettingModel = source.readParcelable(ContractSangaoSettingModel.class.getClassLoader());
    }
    
    /**
     * Called by CREATOR; it repeats readFromParcel's sequence line for line, so any change to the
     * wire format must be made here, in readFromParcel and in writeToParcel together. Because
     * isSelected is not parcelled, every instance decoded here starts unselected.
     */
    protected ContractsModel(Parcel in) {
        this.uid = in.readString();
        this.pigPenId = in.readString();
        this.auditContent = in.readString();
        this.status = in.readString();
        this.farmerId = in.readString();
        this.contractNumber = in.readString();
        this.contractBatchCode = in.readString();
        this.contractBatchNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpContractAwardDate = in.readLong();
        this.contractAwardDate = tmpContractAwardDate == -1 ? null : new Date(tmpContractAwardDate);
        this.contractPorkerQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractFeedingDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractPigletType = in.readString();
        this.contractPigletStrain = in.readString();
        this.settlementTemplateName = in.readString();
        this.cropTypeName = in.readString();
        this.realReceiveQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.realReceiveWeight = (BigDecimal) in.readSerializable();
        this.realReceiveAvgWeight = (BigDecimal) in.readSerializable();
        this.deathCulls = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpBeginSaleDate = in.readLong();
        this.beginSaleDate = tmpBeginSaleDate == -1 ? null : new Date(tmpBeginSaleDate);
        long tmpFinishSaleDate = in.readLong();
        this.finishSaleDate = tmpFinishSaleDate == -1 ? null : new Date(tmpFinishSaleDate);
        this.totalSaleQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalSaleWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFinished = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.remarks = in.readString();
        this.feedingPlanId = in.readString();
        this.mixFeedingPlanId = in.readString();
        this.standardFeedingMode = in.readString();
        this.boarFeedingPlanId = in.readString();
        this.contractType = in.readString();
        this.immunePlanId = in.readString();
        this.cropType = in.readString();
        this.settlementTemplateId = in.readString();
        this.depositAvg = (BigDecimal) in.readSerializable();
        this.auditStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.prices = in.createTypedArrayList(ContractPricesModel.CREATOR);
        this.pigletPrices = in.createTypedArrayList(ContractPigletPricesModel.CREATOR);
        this.porkerPrices = in.createTypedArrayList(ContractPorkerPricesModel.CREATOR);
        this.contractSettmentSettingModel = in.readParcelable(ContractSettmentSettingModel.class.getClassLoader());
        this.contractSangaoSettingModel = in.readParcelable(ContractSangaoSettingModel.class.getClassLoader());
    }

    /**
     * Selection-list label required by ISelectItem; like toString, it returns the batch code,
     * which may be null.
     */
    @Override
    public String getTitle() {
        return contractBatchCode;
    }
    
    /**
     * Selection state for list display. It is excluded from the Parcel, so it is lost whenever the
     * object passes through one.
     */
    private boolean isSelected;
    
    /**
     * isSelectedstatus and isSelected read the same field, and setSelectedstatus and setSelected
     * both assign it, so the interface methods and the bean-style methods always agree.
     */
    @Override
    public boolean isSelectedstatus() {
        return isSelected;
    }
    
    public boolean isSelected() {
        return isSelected;
    }
    
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    
    @Override
    public void setSelectedstatus(boolean status) {
        this.isSelected = status;
    }
}
