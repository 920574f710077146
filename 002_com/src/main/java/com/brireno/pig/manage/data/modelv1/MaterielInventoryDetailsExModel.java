/*
 * Extends an inventory detail line with the material's display data: its name, a main unit and a
 * secondary unit as integer codes with their names, a conversion factor, and today's issued
 * quantity. Every member here only stores and returns its value, so no unit conversion happens in
 * this class. Callers that apply the factor do it themselves, and they must allow for null because
 * the BigDecimal fields start unset.
 */
package com.brireno.pig.manage.data.modelv1;

import com.brireno.pig.manage.data.modelv1.check.MaterielInventoryDetailsModel;

import java.math.BigDecimal;

/**  
* Title: MaterielInventoryDetailsExModel.java
*/
public class MaterielInventoryDetailsExModel extends MaterielInventoryDetailsModel {
	/**物料名称*/
	private String materielName;
	/**单位名称*/
	private String unitName;
	/**辅助单位名称*/
	private String secondaryUnitName;
	/**转换系数*/
	private BigDecimal factor;
	/**主单位*/
	private Integer unit;
	/**辅助单位*/
	private Integer secondaryUnit;
	/**今日领料*/
	private BigDecimal todayQuantity;
	public String getMaterielName() {
		return materielName;
	}
	public void setMaterielName(String materielName) {
		this.materielName = materielName;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public String getSecondaryUnitName() {
		return secondaryUnitName;
	}
	public void setSecondaryUnitName(String secondaryUnitName) {
		this.secondaryUnitName = secondaryUnitName;
	}
	public BigDecimal getFactor() {
		return factor;
	}
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}
	/**
	 * The unit codes are boxed Integers, so a missing code is null rather than zero, and unboxing
	 * it without a check throws.
	 */
	public Integer getUnit() {
		return unit;
	}
	public void setUnit(Integer unit) {
		this.unit = unit;
	}
	public Integer getSecondaryUnit() {
		return secondaryUnit;
	}
	public void setSecondaryUnit(Integer secondaryUnit) {
		this.secondaryUnit = secondaryUnit;
	}
	public BigDecimal getTodayQuantity() {
		return todayQuantity;
	}
	public void setTodayQuantity(BigDecimal todayQuantity) {
		this.todayQuantity = todayQuantity;
	}
	
}
