/*
 * Extends the base piglet-receive model with batch, plan, breed and strain data, questionnaire and
 * risk data, confirmation and sign-off fields, and the list of FarmerReceiveDetailsModel receipt
 * lines. writeToParcel lets the superclass write its fields first, then appends this class's
 * fields in a fixed sequence. The Parcel constructor calls super(in) and then reads that same
 * sequence. readFromParcel repeats only the subclass part, so it needs a parcel already positioned
 * past the superclass data. Any new field must sit at the same position in all three methods.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessageModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesEvaluatesModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsModel;
import com.brireno.pig.manage.data.modelv1.ChesterwhiteMessagesQuestionsResultModel;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FarmerReceivePigletsExModel extends FarmerReceivePigletsModel implements Parcelable {
    private String confirmEsignUid;  //确认单签名
    /**
     * Starts as an empty list, but the setter and parcel reading can replace it with null, which
     * is why the getter guards against null.
     */
    private List<FarmerReceiveDetailsModel> farmerReceiveDetails = new ArrayList<>();
    private List<String> files;//附件信息
    private String breedType;//品种
    private List<BaseImmuneReceivePiglet> initImmunes;//初始免疫
    private String pigStockingInfoId;//关联进猪ID
    private String warningId;//预警ID
    private String batchCode;//批次号
    private String confirmStatus;//确认状态

    /**
     * Parceled as a single byte: 1 for true, 0 for false.
     */
    private boolean existQuestion;//是否存在问卷
    private ChesterwhiteMessageModel chesterwhiteMessage;//基本提报信息
    private List<ChesterwhiteMessagesQuestionsModel> questions;//问卷问题列表
    private List<ChesterwhiteMessagesQuestionsResultModel> questionsResults;//答案
    private List<ChesterwhiteMessagesEvaluatesModel> messagesEvaluates;//风险隐患
    private String receivePlanId;//进猪计划id

    private String batchOverDescription;//批次结束备注

    private String smartFarmId;//智料接收的farmId
    private String smartBatchCode;//智料接收的batchCode
    private String smartConfirmStatus;//智料接收的确认状态

    private int saleAgeDay;//日龄
    private String breedId;//品种id
    private String strainId;//品系id
    /**
     * Defaults to true for freshly built instances, while parcel reading overwrites it with the
     * written value.
     */
    private boolean editBreedStrain = true;//是否可以修改品种 品系
    private String breedName;
    private String strainName;
    private String planSourceName;//计划来源名称
    /**
     * Primitive int, so an unset plan quantity is 0 rather than null, and it is parceled with
     * writeInt.
     */
    private int planQuantity;//计划数量
    /**
     * Parceled as epoch milliseconds, with -1 reserved to mean null.
     */
    private Date planDate;//计划日期

    private String confirmPdfUrl;


    private String batchManager;//负责人
    private String batchManagerName;//负责人名字

    public String getConfirmEsignUid() {
        return confirmEsignUid;
    }

    public void setConfirmEsignUid(String confirmEsignUid) {
        this.confirmEsignUid = confirmEsignUid;
    }

    public String getConfirmPdfUrl() {
        return confirmPdfUrl;
    }

    public void setConfirmPdfUrl(String confirmPdfUrl) {
        this.confirmPdfUrl = confirmPdfUrl;
    }

    public String getSmartFarmId() {
        return smartFarmId;
    }

    public void setSmartFarmId(String smartFarmId) {
        this.smartFarmId = smartFarmId;
    }

    public String getSmartBatchCode() {
        return smartBatchCode;
    }

    public void setSmartBatchCode(String smartBatchCode) {
        this.smartBatchCode = smartBatchCode;
    }

    public String getSmartConfirmStatus() {
        return smartConfirmStatus;
    }

    public void setSmartConfirmStatus(String smartConfirmStatus) {
        this.smartConfirmStatus = smartConfirmStatus;
    }

    public String getBatchOverDescription() {
        return batchOverDescription;
    }

    public void setBatchOverDescription(String batchOverDescription) {
        this.batchOverDescription = batchOverDescription;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getReceivePlanId() {
        return receivePlanId;
    }

    public void setReceivePlanId(String receivePlanId) {
        this.receivePlanId = receivePlanId;
    }


    public String getPlanSourceName() {
        return planSourceName;
    }

    public void setPlanSourceName(String planSourceName) {
        this.planSourceName = planSourceName;
    }

    public int getPlanQuantity() {
        return planQuantity;
    }

    public void setPlanQuantity(int planQuantity) {
        this.planQuantity = planQuantity;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public List<FarmerReceiveDetailsModel> getFarmerReceiveDetails() {
        // When the field is null this returns a new empty list that is not stored. Items added to
        // that returned list are lost, so callers wanting to add lines should use
        // setFarmerReceiveDetails.
        return farmerReceiveDetails == null ? new ArrayList<>() : farmerReceiveDetails;
    }

    public void setFarmerReceiveDetails(List<FarmerReceiveDetailsModel> farmerReceiveDetails) {
        this.farmerReceiveDetails = farmerReceiveDetails;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getBreedType() {
        return breedType;
    }

    public void setBreedType(String breedType) {
        this.breedType = breedType;
    }

    public List<BaseImmuneReceivePiglet> getInitImmunes() {
        return initImmunes;
    }

    public void setInitImmunes(List<BaseImmuneReceivePiglet> initImmunes) {
        this.initImmunes = initImmunes;
    }

    public String getPigStockingInfoId() {
        return pigStockingInfoId;
    }

    public void setPigStockingInfoId(String pigStockingInfoId) {
        this.pigStockingInfoId = pigStockingInfoId;
    }

    public String getWarningId() {
        return warningId;
    }

    public void setWarningId(String warningId) {
        this.warningId = warningId;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public boolean isExistQuestion() {
        return existQuestion;
    }

    public void setExistQuestion(boolean existQuestion) {
        this.existQuestion = existQuestion;
    }

    public ChesterwhiteMessageModel getChesterwhiteMessage() {
        return chesterwhiteMessage;
    }

    public void setChesterwhiteMessage(ChesterwhiteMessageModel chesterwhiteMessage) {
        this.chesterwhiteMessage = chesterwhiteMessage;
    }

    public List<ChesterwhiteMessagesQuestionsModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ChesterwhiteMessagesQuestionsModel> questions) {
        this.questions = questions;
    }

    public List<ChesterwhiteMessagesQuestionsResultModel> getQuestionsResults() {
        return questionsResults;
    }

    public void setQuestionsResults(List<ChesterwhiteMessagesQuestionsResultModel> questionsResults) {
        this.questionsResults = questionsResults;
    }

    public List<ChesterwhiteMessagesEvaluatesModel> getMessagesEvaluates() {
        return messagesEvaluates;
    }

    public void setMessagesEvaluates(List<ChesterwhiteMessagesEvaluatesModel> messagesEvaluates) {
        this.messagesEvaluates = messagesEvaluates;
    }

    public int getSaleAgeDay() {
        return saleAgeDay;
    }

    public void setSaleAgeDay(int saleAgeDay) {
        this.saleAgeDay = saleAgeDay;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getStrainId() {
        return strainId;
    }

    public void setStrainId(String strainId) {
        this.strainId = strainId;
    }


    public boolean isEditBreedStrain() {
        return editBreedStrain;
    }

    public void setEditBreedStrain(boolean editBreedStrain) {
        this.editBreedStrain = editBreedStrain;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getStrainName() {
        return strainName;
    }

    public void setStrainName(String strainName) {
        this.strainName = strainName;
    }

    public String getBatchManager() {
        return batchManager;
    }

    public void setBatchManager(String batchManager) {
        this.batchManager = batchManager;
    }

    public String getBatchManagerName() {
        return batchManagerName;
    }

    public void setBatchManagerName(String batchManagerName) {
        this.batchManagerName = batchManagerName;
    }

    public FarmerReceivePigletsExModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must come first because the Parcel constructor calls super(in)
        // before reading anything declared here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.batchCode);
        dest.writeString(this.warningId);
        dest.writeString(this.pigStockingInfoId);
        dest.writeString(this.receivePlanId);
        dest.writeInt(this.saleAgeDay);
        dest.writeString(this.planSourceName);
        dest.writeInt(this.planQuantity);
        // Null becomes -1 and any other date becomes its getTime() milliseconds; both readers map
        // -1 back to null.
        dest.writeLong(this.planDate != null ? this.planDate.getTime() : -1);
        // Each receipt line is written with FarmerReceiveDetailsModel's own writeToParcel after a
        // size prefix; a null list is written as -1.
        dest.writeTypedList(this.farmerReceiveDetails);
        // writeStringList also writes a size prefix (-1 for null), which createStringArrayList
        // reads back.
        dest.writeStringList(this.files);
        dest.writeString(this.breedType);
        dest.writeTypedList(this.initImmunes);
        dest.writeString(this.smartConfirmStatus);
        dest.writeString(this.smartFarmId);
        dest.writeString(this.smartBatchCode);


        // This stretch of confirmation fields is read back in the same order, right after
        // smartBatchCode.
        dest.writeString(this.confirmStatus);
        dest.writeString(this.confirmPdfUrl);
        dest.writeString(this.batchOverDescription);

        dest.writeByte(this.existQuestion ? (byte) 1 : (byte) 0);
        // writeParcelable records the concrete class name before the content, so a null message is
        // allowed and the reader needs a class loader to find the class.
        dest.writeParcelable(this.chesterwhiteMessage, flags);
        // Each of these three lists is written with its element type's writeToParcel, and the
        // readers rebuild them with the matching CREATOR in the same order.
        dest.writeTypedList(this.questions);
        dest.writeTypedList(this.questionsResults);
        dest.writeTypedList(this.messagesEvaluates);


        dest.writeString(this.breedId);
        dest.writeString(this.strainId);
        // Booleans are written as one byte each and decoded as "not zero".
        dest.writeByte(this.editBreedStrain ? (byte) 1 : (byte) 0);
        dest.writeString(this.breedName);
        dest.writeString(this.strainName);
        dest.writeString(this.batchManager);
        dest.writeString(this.batchManagerName);
        // Last field written; both readers must also end with confirmEsignUid, or the parcel would
        // be left with unread data.
        dest.writeString(this.confirmEsignUid);
    }

    /**
     * Overwrites this object's subclass fields from the parcel without reading superclass data.
     * The caller must have consumed the superclass part already, otherwise batchCode would be read
     * from the superclass's first bytes.
     */
    public void readFromParcel(Parcel source) {
        this.batchCode = source.readString();
        this.warningId = source.readString();
        this.pigStockingInfoId = source.readString();
        this.receivePlanId = source.readString();
        this.saleAgeDay = source.readInt();
        this.planSourceName = source.readString();
        this.planQuantity = source.readInt();
        long tmpPlanDate = source.readLong();
        // Turns the -1 sentinel back into null; any other value, such as 86400000, becomes new
        // Date(86400000).
        this.planDate = tmpPlanDate == -1 ? null : new Date(tmpPlanDate);
        // Replaces the list, which can leave farmerReceiveDetails null when a null list was
        // written.
        this.farmerReceiveDetails = source.createTypedArrayList(FarmerReceiveDetailsModel.CREATOR);
        this.files = source.createStringArrayList();
        this.breedType = source.readString();
        this.initImmunes = source.createTypedArrayList(BaseImmuneReceivePiglet.CREATOR);
        this.smartConfirmStatus = source.readString();
        this.smartFarmId = source.readString();
        this.smartBatchCode = source.readString();
        this.confirmStatus = source.readString();
        this.confirmPdfUrl = source.readString();
        this.batchOverDescription = source.readString();

        // Any non-zero byte counts as true; writeToParcel only writes 1 or 0.
        this.existQuestion = source.readByte() != 0;
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.chesterwhiteMessage = source.readParcelable(ChesterwhiteMessageModel.class.getClassLoader());
        this.questions = source.createTypedArrayList(ChesterwhiteMessagesQuestionsModel.CREATOR);
        this.questionsResults = source.createTypedArrayList(ChesterwhiteMessagesQuestionsResultModel.CREATOR);
        this.messagesEvaluates = source.createTypedArrayList(ChesterwhiteMessagesEvaluatesModel.CREATOR);

        this.breedId = source.readString();
        this.strainId = source.readString();
        this.editBreedStrain = source.readByte() != 0;
        this.breedName = source.readString();
        this.strainName = source.readString();
        this.batchManager = source.readString();
        this.batchManagerName = source.readString();
        this.confirmEsignUid = source.readString();
    }

    /**
     * Used by CREATOR to build a new instance in write order: first superclass data through
     * super(in), then this class's fields.
     */
    protected FarmerReceivePigletsExModel(Parcel in) {
        // Must run first because writeToParcel writes the superclass fields before any field of
        // this class.
        super(in);
        this.batchCode = in.readString();
        this.warningId = in.readString();
        this.pigStockingInfoId = in.readString();
        this.receivePlanId = in.readString();
        this.saleAgeDay = in.readInt();
        this.planSourceName = in.readString();
        this.planQuantity = in.readInt();
        long tmpPlanDate = in.readLong();
        // Same sentinel decoding as readFromParcel: -1 gives null, any other long gives a Date.
        this.planDate = tmpPlanDate == -1 ? null : new Date(tmpPlanDate);
        this.farmerReceiveDetails = in.createTypedArrayList(FarmerReceiveDetailsModel.CREATOR);
        this.files = in.createStringArrayList();
        this.breedType = in.readString();
        this.initImmunes = in.createTypedArrayList(BaseImmuneReceivePiglet.CREATOR);
        this.smartConfirmStatus = in.readString();
        this.smartFarmId = in.readString();
        this.smartBatchCode = in.readString();

        this.confirmStatus = in.readString();
        this.confirmPdfUrl = in.readString();
        this.batchOverDescription = in.readString();
        // The existQuestion byte follows batchOverDescription here, matching the write side.
        this.existQuestion = in.readByte() != 0;
        this.chesterwhiteMessage = in.readParcelable(ChesterwhiteMessageModel.class.getClassLoader());
        this.questions = in.createTypedArrayList(ChesterwhiteMessagesQuestionsModel.CREATOR);
        this.questionsResults = in.createTypedArrayList(ChesterwhiteMessagesQuestionsResultModel.CREATOR);
        this.messagesEvaluates = in.createTypedArrayList(ChesterwhiteMessagesEvaluatesModel.CREATOR);

        this.breedId = in.readString();
        this.strainId = in.readString();
        // Reads the edit flag as a byte, so the true default set on the field does not survive
        // when false was written.
        this.editBreedStrain = in.readByte() != 0;
        this.breedName = in.readString();
        this.strainName = in.readString();

        this.batchManager = in.readString();
        this.batchManagerName = in.readString();
        // Reads the last written field, leaving the parcel positioned just after this object's
        // data.
        this.confirmEsignUid = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared on this class so that unparceling by this class's name builds the extended model.
     * Creator here is Parcelable.Creator, reached through the implemented interface.
     */
    public static final Creator<FarmerReceivePigletsExModel> CREATOR = new Creator<FarmerReceivePigletsExModel>() {
        @Override
        public FarmerReceivePigletsExModel createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads superclass data and then this
            // class's fields.
            return new FarmerReceivePigletsExModel(source);
        }

        @Override
        public FarmerReceivePigletsExModel[] newArray(int size) {
            return new FarmerReceivePigletsExModel[size];
        }
    };
}
