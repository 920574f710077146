/*
 * A plan entry that a picker list can show and select. It stores the plan's source, date, head
 * count, type, breed, strain and sale age/date, and implements ISelectItem to supply a title and a
 * selected state. The selected state lives in the single isCheck field. isCheck/setCheck and
 * isSelectedstatus/setSelectedstatus both read and write that field, so a change made through one
 * pair shows through the other.
 */
package com.brireno.pig.manage.data.modelv1;

import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.bean.ISelectItem;
import com.brireno.pig.manage.utils.DoDate;

import java.util.Date;

/**
 * 
 * Title: PigPlansData.java
 *
 */
public class PigPlansData implements ISelectItem {
	private String sourceName;//来源计划
	private String uid;//ID
	private Date planDate;//计划日期
	private int planQuantity;//计划数量
	private String sourceId;//猪场ID
	private String planType;//1:采购; 2:淘汰 ;3:调群；4转栋
	/**
	 * Backs both accessor pairs for selection; a primitive, so a new entry starts unselected.
	 */
	private boolean isCheck;
	private String breedId;//品种ID
	private String breedName;//品种名称
	private String strainId;//品系ID
	private String strainName;//品系名称
	private int saleAgeDay;//计划卖猪日龄
	private Date saleDate;//卖猪日期

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}


	public Date getPlanDate() {
		return planDate;
	}


	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}


	public int getPlanQuantity() {
		return planQuantity;
	}


	public void setPlanQuantity(int planQuantity) {
		this.planQuantity = planQuantity;
	}


	public String getSourceId() {
		return sourceId;
	}


	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}


	public String getPlanType() {
		return planType;
	}


	public void setPlanType(String planType) {
		this.planType = planType;
	}


	public boolean isCheck() {
		return isCheck;
	}


	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}



	public String getBreedId() {
		return breedId;
	}

	public void setBreedId(String breedId) {
		this.breedId = breedId;
	}

	public String getBreedName() {
		return breedName;
	}

	public void setBreedName(String breedName) {
		this.breedName = breedName;
	}

	public String getStrainId() {
		return strainId;
	}

	public void setStrainId(String strainId) {
		this.strainId = strainId;
	}

	public String getStrainName() {
		return strainName;
	}

	public void setStrainName(String strainName) {
		this.strainName = strainName;
	}

	public int getSaleAgeDay() {
		return saleAgeDay;
	}

	public void setSaleAgeDay(int saleAgeDay) {
		this.saleAgeDay = saleAgeDay;
	}

	public Date getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
	}

	/**
	 * Builds the picker label as the source name, then the formatted plan date and the head count
	 * in brackets. For example, source "A" with 20 head gives "A(<date as DoDate formats
	 * it>,20头)". A null source name appears as the text null, because that is how Java string
	 * concatenation renders it.
	 */
	@Override
	public String getTitle() {
		return getSourceName() + "(" + DoDate.getFormatDateNYR(getPlanDate()) + "," + getPlanQuantity() + "头)";
	}

	@Override
	public boolean isSelectedstatus() {
		return this.isCheck;
	}

	/**
	 * Writes the same field that setCheck writes, so selecting an entry in the picker also changes
	 * what isCheck returns.
	 */
	@Override
	public void setSelectedstatus(boolean status) {
		this.isCheck = status;
	}
}
