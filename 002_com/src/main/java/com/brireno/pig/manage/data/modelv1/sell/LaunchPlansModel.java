/*
 * Holds one sales plan: ids for the record, tenant, farmer and batch, the planned, first-sale,
 * finish and end dates, planned and actual quantities, weight and amount, the planned average
 * weight, type and status codes, the filling user and time, salesperson fields, remarks and a
 * money-confirmation flag with its date. It is a plain mutable holder with one getter and setter
 * per field. It carries no validation and no link between planned and real values.
 * LaunchPlansExModel builds on it with display fields and related lists.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Content 销售计划
 */
public class LaunchPlansModel {
	/**
	 * 唯一ID,
	 */
	private String uid;

	/**
	 * A plain string like uid. It is not checked or filled in by this class.
	 */
	private String tenantId;


	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * Fields declared after the accessors above are still ordinary instance fields, because Java
	 * allows members in any order.
	 */
	private Date planDate;

	
	private Date fisrtSaleDate;

	
	private Date finishSaleDate;

	
	/**
	 * Planned and real quantities are independent Integers. Nothing compares them or requires real
	 * not to exceed planned, and either may be null.
	 */
	private Integer planSaleQuantity;

	
	private Integer realSaleQuantity;

	
	/**
	 * Real weight and amount are BigDecimals, like planAvgWeight, so decimal values are kept
	 * without binary rounding.
	 */
	private BigDecimal realSaleWeight;

	
	private BigDecimal realSaleAmount;

	
	private String farmerId;

	
	private String batchId;

	
	private BigDecimal planAvgWeight;

	
	private String launchType;

	
	private String cropType;

	
	private String statusCode;
	
	
	private String fillUserId;

	private Date filled;
	
	private String saler;


	
	private String remarks;

	
	private String salerId;

	
	/**
	 * A boxed Boolean, so it has three states: true, false, or null when unset. Unboxing it in a
	 * condition throws if it is null.
	 */
	private Boolean moneyConfirm;

	
	private Date moneyConfirmDate;

	public Date getPlanDate() {
		return planDate;
	}

	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	public Date getFisrtSaleDate() {
		return fisrtSaleDate;
	}

	public void setFisrtSaleDate(Date fisrtSaleDate) {
		this.fisrtSaleDate = fisrtSaleDate;
	}

	public Date getFinishSaleDate() {
		return finishSaleDate;
	}

	public void setFinishSaleDate(Date finishSaleDate) {
		this.finishSaleDate = finishSaleDate;
	}

	public Integer getPlanSaleQuantity() {
		return planSaleQuantity;
	}

	public void setPlanSaleQuantity(Integer planSaleQuantity) {
		this.planSaleQuantity = planSaleQuantity;
	}

	public Integer getRealSaleQuantity() {
		return realSaleQuantity;
	}

	public void setRealSaleQuantity(Integer realSaleQuantity) {
		this.realSaleQuantity = realSaleQuantity;
	}

	public BigDecimal getRealSaleWeight() {
		return realSaleWeight;
	}

	public void setRealSaleWeight(BigDecimal realSaleWeight) {
		this.realSaleWeight = realSaleWeight;
	}

	public BigDecimal getRealSaleAmount() {
		return realSaleAmount;
	}

	public void setRealSaleAmount(BigDecimal realSaleAmount) {
		this.realSaleAmount = realSaleAmount;
	}

	public String getFarmerId() {
		return farmerId;
	}

	public void setFarmerId(String farmerId) {
		this.farmerId = farmerId;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public BigDecimal getPlanAvgWeight() {
		return planAvgWeight;
	}

	public void setPlanAvgWeight(BigDecimal planAvgWeight) {
		this.planAvgWeight = planAvgWeight;
	}

	public String getLaunchType() {
		return launchType;
	}

	public void setLaunchType(String launchType) {
		this.launchType = launchType;
	}

	public String getCropType() {
		return cropType;
	}

	public void setCropType(String cropType) {
		this.cropType = cropType;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getFillUserId() {
		return fillUserId;
	}

	public void setFillUserId(String fillUserId) {
		this.fillUserId = fillUserId;
	}

	public Date getFilled() {
		return filled;
	}

	public void setFilled(Date filled) {
		this.filled = filled;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getSaler() {
		return saler;
	}

	public void setSaler(String saler) {
		this.saler = saler;
	}

	public String getSalerId() {
		return salerId;
	}

	public void setSalerId(String salerId) {
		this.salerId = salerId;
	}

	public Boolean getMoneyConfirm() {
		return moneyConfirm;
	}

	public void setMoneyConfirm(Boolean moneyConfirm) {
		this.moneyConfirm = moneyConfirm;
	}

	public Date getMoneyConfirmDate() {
		return moneyConfirmDate;
	}

	public void setMoneyConfirmDate(Date moneyConfirmDate) {
		this.moneyConfirmDate = moneyConfirmDate;
	}


	/**
	 * Declared separately from the other dates at the end of the class. It is handled the same
	 * way, through a plain getter and setter.
	 */
	private Date planEndDate;


	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}
}
