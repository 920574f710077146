/*
 * Extends the FarmerEventSalesModel sales record with fields used for display and searching:
 * farmer and organize names, prices, feeding day, a search date range and status, user, customer,
 * the sale's detail rows and file list, and the sale date. It holds data only. Besides its getters
 * and setters, it overrides the batch code accessors so that they work on the inherited batchCode
 * field directly. LaunchPlansExModel keeps a list of these objects as its salesInfo. Unlike
 * EventSalesListModel it is not Parcelable here, so it cannot be put into a Parcel as is.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FarmerEventSalesExModel extends FarmerEventSalesModel {
	/**
	 * Fixed at 1 and exposed through getSerialversionuid.
	 */
	private static final long serialVersionUID = 1L;
	private String farmerName;
	private String organizeName;
	private BigDecimal avgWeight;
	private BigDecimal price;
	private BigDecimal recoveryPrice;
	private Integer feedingDay;
	private String organizeId;
	/**
	 * The search range bounds are plain strings, not Dates, so any date format is set by whoever
	 * fills them. Neither bound is checked or parsed here.
	 */
	private String serarchDateBegin;
	private String serarchDateEnd;
	private String userId;
	private String userName;
	private String searchStatus;
	private String customerName;
	/**
	 * Rows of type FarmerEventSaleDetailsModel, which is not the EventSalesListItemModel used by
	 * EventSalesListModel.
	 */
	private List<FarmerEventSaleDetailsModel> saleDetail;
	private List<String> files;
	private Date saled;

	public List<FarmerEventSaleDetailsModel> getSaleDetail() {
		return saleDetail;
	}

	/**
	 * Reads the batchCode field that the superclass declares and makes visible to this class. No
	 * field of that name is declared here.
	 */
	@Override
	public String getBatchCode() {
		return batchCode;
	}

	@Override
	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getFarmerName() {
		return farmerName;
	}

	public void setFarmerName(String farmerName) {
		this.farmerName = farmerName;
	}

	public String getOrganizeName() {
		return organizeName;
	}

	public void setOrganizeName(String organizeName) {
		this.organizeName = organizeName;
	}

	public BigDecimal getAvgWeight() {
		return avgWeight;
	}

	public void setAvgWeight(BigDecimal avgWeight) {
		this.avgWeight = avgWeight;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getRecoveryPrice() {
		return recoveryPrice;
	}

	public void setRecoveryPrice(BigDecimal recoveryPrice) {
		this.recoveryPrice = recoveryPrice;
	}

	public Integer getFeedingDay() {
		return feedingDay;
	}

	public void setFeedingDay(Integer feedingDay) {
		this.feedingDay = feedingDay;
	}

	public void setSaleDetail(List<FarmerEventSaleDetailsModel> saleDetail) {
		this.saleDetail = saleDetail;
	}

	public String getOrganizeId() {
		return organizeId;
	}

	public void setOrganizeId(String organizeId) {
		this.organizeId = organizeId;
	}

	public String getSerarchDateBegin() {
		return serarchDateBegin;
	}

	public void setSerarchDateBegin(String serarchDateBegin) {
		this.serarchDateBegin = serarchDateBegin;
	}

	public String getSerarchDateEnd() {
		return serarchDateEnd;
	}

	public void setSerarchDateEnd(String serarchDateEnd) {
		this.serarchDateEnd = serarchDateEnd;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public List<String> getFiles() {
		return files;
	}

	public void setFiles(List<String> files) {
		this.files = files;
	}

	public Date getSaled() {
		return saled;
	}

	public void setSaled(Date saled) {
		this.saled = saled;
	}

	public String getSearchStatus() {
		return searchStatus;
	}

	public void setSearchStatus(String searchStatus) {
		this.searchStatus = searchStatus;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * A static accessor that always returns the constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
