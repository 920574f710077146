/*
 * Holds one material balance entry for display: its identity, primary and secondary units with
 * their conversion factor, remaining quantities, average price, a farm reference, and a list of
 * candidate batches with the chosen batch. All state is plain mutable fields behind getter and
 * setter pairs, with no logic or checks. Every value, including the Double numbers, is null until
 * it is set.
 */
package com.brireno.pig.manage.data.modelv1.test;

import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;

import java.util.List;

public class MBalance {

    /**
     * batchId : 批次id
     * materielId : 原材料id
     * name : 原材料名称
     * unit : 主单位
     * unitName : 主单位名称
     * secondaryUnit : 辅单位
     * factor : 1，一主单位有多少辅单位
     * secondaryUnitName : 辅单位名称
     * currentQuantity : 主单位剩余数量
     * price : 平均价格
     * farmId : 免疫id
     * framName : 免疫名称
     * secondaryCurrentQuantity : 副单位剩余数量
     * type:主单位0,副单位1,公共P
     */

    private String batchId;
    private String materielId;
    private String name;
    private String unit;
    private String unitName;
    private String secondaryUnit;
    private String secondaryUnitName;
    /**
     * Nothing in this class ties factor to the quantities. With factor 10 and currentQuantity 3, a
     * secondary quantity of 30 would match, but secondaryCurrentQuantity is stored exactly as
     * given and is never derived here.
     */
    private Double factor;
    private Double currentQuantity;
    private Double secondaryCurrentQuantity;
    /**
     * price is a Double, so null means no price was set, which is different from a price of zero.
     */
    private Double price;
    /**
     * type is stored as a free string, and the class does not check it against the values listed
     * above.
     */
    private String type;
    private String farmId;
    private String framName;

    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * edits made by either side are shared.
     */
    private List<MTagBatch> batchList;
    /**
     * The chosen batch id and name are kept apart from batchId and batchList, and nothing here
     * checks that the choice appears in the list.
     */
    private String batchIdByChoice;
    private String batchNameByChoice;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getSecondaryUnit() {
        return secondaryUnit;
    }

    public void setSecondaryUnit(String secondaryUnit) {
        this.secondaryUnit = secondaryUnit;
    }

    public String getSecondaryUnitName() {
        return secondaryUnitName;
    }

    public void setSecondaryUnitName(String secondaryUnitName) {
        this.secondaryUnitName = secondaryUnitName;
    }

    public Double getFactor() {
        return factor;
    }

    public void setFactor(Double factor) {
        this.factor = factor;
    }

    public Double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(Double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public Double getSecondaryCurrentQuantity() {
        return secondaryCurrentQuantity;
    }

    public void setSecondaryCurrentQuantity(Double secondaryCurrentQuantity) {
        this.secondaryCurrentQuantity = secondaryCurrentQuantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFramName() {
        return framName;
    }

    public void setFramName(String framName) {
        this.framName = framName;
    }

    public List<MTagBatch> getBatchList() {
        return batchList;
    }

    public void setBatchList(List<MTagBatch> batchList) {
        this.batchList = batchList;
    }

    public String getBatchIdByChoice() {
        return batchIdByChoice;
    }

    public void setBatchIdByChoice(String batchIdByChoice) {
        this.batchIdByChoice = batchIdByChoice;
    }

    public String getBatchNameByChoice() {
        return batchNameByChoice;
    }

    public void setBatchNameByChoice(String batchNameByChoice) {
        this.batchNameByChoice = batchNameByChoice;
    }
}
