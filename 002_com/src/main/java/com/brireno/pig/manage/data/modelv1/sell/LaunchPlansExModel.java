/*
 * Extends the LaunchPlansModel sales plan with the data shown for a batch. That data covers
 * organization, farmer and master names and ids, herd count, feeding days and full age, crop and
 * launch type names, channel, reason and status names, the bought date, and the pig sex. It also
 * holds four lists: launch confirmation details, picture URLs, attachment entries and
 * FarmerEventSalesExModel sales records. The two taotai fields complete it. The class only stores
 * these values through getters and setters. The base plan's ids, dates and quantities stay in
 * LaunchPlansModel and are reached through the inherited accessors.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.Date;
import java.util.List;

public class LaunchPlansExModel extends LaunchPlansModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Declared in this class. The LaunchPlansModel base has no batch code, so plain plan objects
	 * do not carry one.
	 */
	private String batchCode;
	private String orgId;
	//部门名称
	private String orgName;
	//猪只数
	private Integer pigherds;
	//饲养天数
	private Integer feedingDays;
	//养殖户名称
	private String farmerName;
	//繁育主管id
	private String masterId;
	//繁育主管
	private String masterName;
	//品种
	private String cropTypeName;
	//批次来源
	private String launchTypeName;
	//销售渠道
	private String salesChannel;
	//销售原因
	private String saleReasonName;
	//批次状态
	private String statsCodeName;

	/**
	 * Kept as a Date with no text form beside it, unlike the string search bounds in
	 * FarmerEventSalesExModel.
	 */
	private Date boughtDate;
	//出栏确认信息
	private List<FarmerReceiveBuildingDetailsModel> launchDetails;
	/**
	 * Holds picture references as plain strings. attachmentList carries image entries of type
	 * DeathDetailData.ImageWithAiDesc separately, and nothing here keeps the two lists in step.
	 */
	private List<String> pictureUrlList;
	private List<DeathDetailData.ImageWithAiDesc> attachmentList;
	/**
	 * Sales records linked to this plan, each a FarmerEventSalesExModel with its own detail rows
	 * and files.
	 */
	private List<FarmerEventSalesExModel> salesInfo;
	/**
	 * Stored apart from feedingDays. Neither value is derived from the other or from any date in
	 * this class.
	 */
	private Integer fullAge;
	//性别
	private String fdPigSex;

	//销售原因
	private String saleReason;


	/**
	 * Both values are held as text, including the quantity. A caller needing a number must parse
	 * it and handle null or non-numeric input itself.
	 */
	private String taotaiOaApplicationNumber;
	private String taotaiOaApplicationQuantity;


	public Integer getFeedingDays() {
		return feedingDays;
	}

	public void setFeedingDays(Integer feedingDays) {
		this.feedingDays = feedingDays;
	}

	public Integer getFullAge() {
		return fullAge;
	}

	public void setFullAge(Integer fullAge) {
		this.fullAge = fullAge;
	}

	public String getFarmerName() {
		return farmerName;
	}

	public void setFarmerName(String farmerName) {
		this.farmerName = farmerName;
	}

	public List<String> getPictureUrlList() {
		return pictureUrlList;
	}

	public void setPictureUrlList(List<String> pictureUrlList) {
		this.pictureUrlList = pictureUrlList;
	}

	public String getStatsCodeName() {
		return statsCodeName;
	}

	public void setStatsCodeName(String statsCodeName) {
		this.statsCodeName = statsCodeName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getMasterName() {
		return masterName;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public String getMasterId() {
		return masterId;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public List<FarmerEventSalesExModel> getSalesInfo() {
		return salesInfo;
	}

	public void setSalesInfo(List<FarmerEventSalesExModel> salesInfo) {
		this.salesInfo = salesInfo;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Date getBoughtDate() {
		return boughtDate;
	}

	public void setBoughtDate(Date boughtDate) {
		this.boughtDate = boughtDate;
	}

	public Integer getPigherds() {
		return pigherds;
	}

	public void setPigherds(Integer pigherds) {
		this.pigherds = pigherds;
	}

	public String getCropTypeName() {
		return cropTypeName;
	}

	public void setCropTypeName(String cropTypeName) {
		this.cropTypeName = cropTypeName;
	}

	public String getLaunchTypeName() {
		return launchTypeName;
	}

	public void setLaunchTypeName(String launchTypeName) {
		this.launchTypeName = launchTypeName;
	}

	public String getSalesChannel() {
		return salesChannel;
	}

	public void setSalesChannel(String salesChannel) {
		this.salesChannel = salesChannel;
	}

	public String getSaleReasonName() {
		return saleReasonName;
	}

	public void setSaleReasonName(String saleReasonName) {
		this.saleReasonName = saleReasonName;
	}

	public String getSaleReason() {
		return saleReason;
	}

	public void setSaleReason(String saleReason) {
		this.saleReason = saleReason;
	}
	public String getFdPigSex() {
		return fdPigSex;
	}

	public void setFdPigSex(String fdPigSex) {
		this.fdPigSex = fdPigSex;
	}

	public List<FarmerReceiveBuildingDetailsModel> getLaunchDetails() {
		return launchDetails;
	}

	public void setLaunchDetails(List<FarmerReceiveBuildingDetailsModel> launchDetails) {
		this.launchDetails = launchDetails;
	}

    public String getTaotaiOaApplicationNumber() {
        return taotaiOaApplicationNumber;
    }

    public void setTaotaiOaApplicationNumber(String taotaiOaApplicationNumber) {
        this.taotaiOaApplicationNumber = taotaiOaApplicationNumber;
    }

    public String getTaotaiOaApplicationQuantity() {
        return taotaiOaApplicationQuantity;
    }

    public void setTaotaiOaApplicationQuantity(String taotaiOaApplicationQuantity) {
        this.taotaiOaApplicationQuantity = taotaiOaApplicationQuantity;
    }

    public List<DeathDetailData.ImageWithAiDesc> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<DeathDetailData.ImageWithAiDesc> attachmentList) {
        this.attachmentList = attachmentList;
    }

	/**
	 * Returns the constant 1 declared above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
