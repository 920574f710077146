/*
 * Extends FarmerInfoData with contract, herd-count, feeding, family and blacklist fields, and
 * carries all of them through an Android Parcel. The Parcel constructor first lets the parent read
 * its own fields through super(in), then reads this class's fields in exactly the order
 * writeToParcel writes them after its own super call. The two lists must stay in step, or every
 * later field is read from the wrong slot. Fields marked with Cupboard's @Ignore are left out of
 * the Cupboard table but still go through the Parcel. getUniqualId joins the parent uid with the
 * contract code, so one farmer can have a separate key per contract.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.modelv1.addfarmer.FarmerInfoData;
import com.brireno.pig.manage.data.modelv1.addfarmer.FarmerProfilesFamily;
import com.brireno.pig.manage.data.modelv1.addfarmer.HouseInfoData;

import java.math.BigDecimal;
import java.util.List;

import nl.qbusict.cupboard.annotation.Ignore;

public class FarmerInfoExData extends FarmerInfoData {
    @Ignore
    private HouseInfoData pigPen;  //猪舍
    @Ignore
    private List<String> files;

    private String userId;
    /** 合同代码 **/
    private String contractCode;
    /** 合同状态 create：创建预审合同等待审核， pass：合同条款通过等待身份审核，auth：身份审核通过等待签约，signed：签约完成等待盖章，sealed：合同已盖章， join：已加入集团 ， abolish：合同已废除 **/
    private String contractStatus;
    /** 累计销售存栏 **/
    private Integer pigSalesNo;
    /** 合同约定存栏 **/
    private Integer pigHerds;
    /** 累计种猪数量 **/
    private Integer pigSeedNo;
    /** 累计死亡猪数量 **/
    private Integer pigDeathNo;
    private String userName;
    private String lifecycleName;
    private BigDecimal area;
    /** 猪舍规模 **/
    private Integer scale;
    /** 是否适合初养 **/
    private Boolean isFitStarter;
    /** 是否适合保育 **/
    private Boolean isFitNurse;
    private String statusName;
    /** 饲喂天数 **/
    private Integer feedingCounts;
    /** 饲喂头数 **/
    private Integer pigFeedingSeedNo;
    /** 饲喂死亡数 **/
    private Integer pigFeedingDeathNo;
    /** 是否存在饲喂批次 **/
    private boolean exitsFeedingBatch;
    /** 显示出栏弹窗 **/
    private boolean showSaleWeightVisiable = false;

    /**
     * writeToParcel does not write the flag behind this getter and the Parcel constructor does not
     * read it. A copy rebuilt from a Parcel therefore starts at false, whatever the sender held.
     */
    public boolean isShowSaleWeightVisiable() {
        return showSaleWeightVisiable;
    }

    public void setShowSaleWeightVisiable(boolean showSaleWeightVisiable) {
        this.showSaleWeightVisiable = showSaleWeightVisiable;
    }

    /** 所有图片附件  ，隔开**/
    private String allFiles;

    /** 档案附表  档案主表名称为 户主姓名 档案附表名称为 其他家属**/
    @Ignore
    private List<FarmerProfilesFamily> familyList;

    /** 黑名单覆盖机构 **/
    private String blacklistCoverOrg;
    /** 黑名单禁止标志 **/
    private boolean blacklistForbidFlag;


    /**
     * Called only through CREATOR. super(in) must come first because the parent's fields sit at
     * the front of the Parcel. Nullable Integer and Boolean fields use readValue so a null that
     * was sent comes back as null, and primitive booleans come back from a single byte.
     */
    protected FarmerInfoExData(Parcel in) {
        super(in);
        pigPen = in.readParcelable(HouseInfoData.class.getClassLoader());
        // Reads back the list that writeStringList wrote; the element order is kept.
        files = in.createStringArrayList();
        allFiles = in.readString();
        userId = in.readString();
        contractCode = in.readString();
        contractStatus = in.readString();
        pigSalesNo = (Integer) in.readValue(Integer.class.getClassLoader());
        pigHerds = (Integer) in.readValue(Integer.class.getClassLoader());
        pigSeedNo = (Integer) in.readValue(Integer.class.getClassLoader());
        pigDeathNo = (Integer) in.readValue(Integer.class.getClassLoader());
        pigFeedingSeedNo = (Integer) in.readValue(Integer.class.getClassLoader());
        pigFeedingDeathNo = (Integer) in.readValue(Integer.class.getClassLoader());
        userName = in.readString();
        lifecycleName = in.readString();
        // The area value travels as a Serializable, matching writeSerializable, so its full
        // BigDecimal scale and digits arrive unchanged.
        area = (BigDecimal) in.readSerializable();
        scale = (Integer) in.readValue(Integer.class.getClassLoader());
        isFitStarter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFitNurse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        statusName = in.readString();
        feedingCounts = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero byte counts as true; writeToParcel only ever writes 1 or 0.
        exitsFeedingBatch = in.readByte() != 0;
        // FarmerProfilesFamily.CREATOR rebuilds each family entry; a list written as null by
        // writeTypedList is read back as null rather than empty.
        familyList = in.createTypedArrayList(FarmerProfilesFamily.CREATOR);
        blacklistCoverOrg = in.readString();
        blacklistForbidFlag = in.readByte() != 0;
    }

    /**
     * The key is built by string concatenation, so uid "u7" with contract code "C01" gives
     * "u7C01", and a null contract code gives "u7null".
     */
    @Override
    public String getUniqualId() {
        return super.getUid() + getContractCode();
    }

    /**
     * Leaves every field of this class at its Java default, with showSaleWeightVisiable at false.
     */
    public FarmerInfoExData() {
    }

    /**
     * Android finds this static field by name when it unparcels the class; createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<FarmerInfoExData> CREATOR = new Creator<FarmerInfoExData>() {
        @Override
        public FarmerInfoExData createFromParcel(Parcel in) {
            return new FarmerInfoExData(in);
        }

        @Override
        public FarmerInfoExData[] newArray(int size) {
            return new FarmerInfoExData[size];
        }
    };

    public HouseInfoData getPigPen() {
        return pigPen;
    }

    public void setPigPen(HouseInfoData pigPen) {
        this.pigPen = pigPen;
    }


    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public Integer getPigSalesNo() {
        return pigSalesNo;
    }

    public void setPigSalesNo(Integer pigSalesNo) {
        this.pigSalesNo = pigSalesNo;
    }

    public Integer getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(Integer pigHerds) {
        this.pigHerds = pigHerds;
    }

    public Integer getPigSeedNo() {
        return pigSeedNo;
    }

    public void setPigSeedNo(Integer pigSeedNo) {
        this.pigSeedNo = pigSeedNo;
    }

    public Integer getPigDeathNo() {
        return pigDeathNo;
    }

    public void setPigDeathNo(Integer pigDeathNo) {
        this.pigDeathNo = pigDeathNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLifecycleName() {
        return lifecycleName;
    }

    public void setLifecycleName(String lifecycleName) {
        this.lifecycleName = lifecycleName;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    /**
     * Returns the boxed value, which can be null; assigning it straight to a primitive boolean
     * throws NullPointerException in that case. The same holds for getFitNurse.
     */
    public Boolean getFitStarter() {
        return isFitStarter;
    }

    public void setFitStarter(Boolean fitStarter) {
        isFitStarter = fitStarter;
    }

    public Boolean getFitNurse() {
        return isFitNurse;
    }

    public void setFitNurse(Boolean fitNurse) {
        isFitNurse = fitNurse;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Integer getFeedingCounts() {
        return feedingCounts;
    }

    public void setFeedingCounts(Integer feedingCounts) {
        this.feedingCounts = feedingCounts;
    }

    public String getAllFiles() {
        return allFiles;
    }

    public void setAllFiles(String allFiles) {
        this.allFiles = allFiles;
    }

    public Integer getPigFeedingSeedNo() {
        return pigFeedingSeedNo;
    }

    public void setPigFeedingSeedNo(Integer pigFeedingSeedNo) {
        this.pigFeedingSeedNo = pigFeedingSeedNo;
    }

    public Integer getPigFeedingDeathNo() {
        return pigFeedingDeathNo;
    }

    public void setPigFeedingDeathNo(Integer pigFeedingDeathNo) {
        this.pigFeedingDeathNo = pigFeedingDeathNo;
    }


    public boolean isExitsFeedingBatch() {
        return exitsFeedingBatch;
    }

    public void setExitsFeedingBatch(boolean exitsFeedingBatch) {
        this.exitsFeedingBatch = exitsFeedingBatch;
    }

    public List<FarmerProfilesFamily> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<FarmerProfilesFamily> familyList) {
        this.familyList = familyList;
    }


    public String getBlacklistCoverOrg() {
        return blacklistCoverOrg;
    }

    public void setBlacklistCoverOrg(String blacklistCoverOrg) {
        this.blacklistCoverOrg = blacklistCoverOrg;
    }

    public boolean isBlacklistForbidFlag() {
        return blacklistForbidFlag;
    }

    public void setBlacklistForbidFlag(boolean blacklistForbidFlag) {
        this.blacklistForbidFlag = blacklistForbidFlag;
    }



    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent fields go first, then this class's fields in the constructor's read order. A new
     * field has to be added at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(pigPen, flags);
        dest.writeStringList(files);
        dest.writeString(allFiles);
        dest.writeString(userId);
        dest.writeString(contractCode);
        dest.writeString(contractStatus);
        // writeValue writes a type tag before the value, which lets a null Integer round-trip;
        // readValue in the constructor depends on that tag.
        dest.writeValue(pigSalesNo);
        dest.writeValue(pigHerds);
        dest.writeValue(pigSeedNo);
        dest.writeValue(pigDeathNo);
        dest.writeValue(pigFeedingSeedNo);
        dest.writeValue(pigFeedingDeathNo);
        dest.writeString(userName);
        dest.writeString(lifecycleName);
        dest.writeSerializable(area);
        dest.writeValue(scale);
        dest.writeValue(isFitStarter);
        dest.writeValue(isFitNurse);
        dest.writeString(statusName);
        dest.writeValue(feedingCounts);
        // A primitive boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(exitsFeedingBatch ? (byte) 1 : (byte) 0);
        dest.writeTypedList(familyList);
        dest.writeString(blacklistCoverOrg);
        dest.writeByte(blacklistForbidFlag ? (byte) 1 : (byte) 0);


    }
}
