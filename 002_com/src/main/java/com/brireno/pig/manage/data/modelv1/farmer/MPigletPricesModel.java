/*
 * Holds one piglet price record: a standard average weight, a base price, a float price, an
 * effective date and a remark, plus two ids and a new-record flag. Fields are only stored and
 * returned; nothing here combines the base and float prices.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import java.math.BigDecimal;
import java.util.Date;

public class MPigletPricesModel {
	/**
	 * 主键
	 */
	private String pigPriceId;
	/**
	 * 标准体重
	 */
	private BigDecimal staAvgWeight;
	/**
	 * 基准价格
	 */
	private BigDecimal basePrice;
	/**
	 * 浮动价格
	 */
	private BigDecimal floatPrice;
	/**
	 * 生效日期
	 */
	private Date availabilityDate;
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * A separate id from pigPriceId; nothing in this class derives one from the other.
	 */
	private String uid;

	/** 是否是新的数据 **/
	private Boolean isnew;

	private static final long serialVersionUID = 1L;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPigPriceId() {
		return pigPriceId;
	}

	public void setPigPriceId(String pigPriceId) {
		this.pigPriceId = pigPriceId;
	}

	/**
	 * Boxed like the other fields, so it is null until set and must not be unboxed blindly.
	 */
	public Boolean getIsnew() {
		return isnew;
	}

	public void setIsnew(Boolean isnew) {
		this.isnew = isnew;
	}

	public BigDecimal getStaAvgWeight() {
		return staAvgWeight;
	}

	public void setStaAvgWeight(BigDecimal staAvgWeight) {
		this.staAvgWeight = staAvgWeight;
	}

	/**
	 * Base price and float price are held separately; any total has to be worked out by the
	 * caller.
	 */
	public BigDecimal getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(BigDecimal basePrice) {
		this.basePrice = basePrice;
	}

	public BigDecimal getFloatPrice() {
		return floatPrice;
	}

	public void setFloatPrice(BigDecimal floatPrice) {
		this.floatPrice = floatPrice;
	}

	public Date getAvailabilityDate() {
		return availabilityDate;
	}

	public void setAvailabilityDate(Date availabilityDate) {
		this.availabilityDate = availabilityDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
