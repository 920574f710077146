/*
 * Holds the headline figures for a work summary: new farmers and pigs, farmers and pigs under
 * contract, pigs received, disease deaths and their rate, feed used, sales and immunisations, plus
 * a list of sales types. Every count is a boxed Integer and every measure a BigDecimal, so null
 * marks a figure that was never filled and callers must check before unboxing. The class computes
 * nothing, and deathRate is not derived from deathPigs here, so keeping the two consistent is the
 * job of whatever fills it.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CurrentWorkInfo {
    //当前新增养户
    private Integer newFarmers;
    //当前新增生猪
    private Integer newPigs;
    //在养生猪养户
    private Integer contractFarmers;
    //在养生猪头数
    private Integer contractPigs;
    //接猪养户
    private Integer receiveFarmers;
    //接猪头数
    private Integer receivePigs;
    //发病死亡头数
    private Integer deathPigs;
    //发病死淘率
    private BigDecimal deathRate;
    //耗料（吨）
    private BigDecimal consumes;

    //销售养户数
    private Integer salesFarmers;
    //销售生猪数
    private Integer salesPigs;
    //免疫养户数
    private Integer immuneFarmers;
    //免疫生猪数
    private Integer immunePigs;

    /**
     * Declared as the concrete ArrayList rather than List, so callers must pass an ArrayList;
     * KeyValueModel has no import, so it lives in this same package.
     */
    private ArrayList<KeyValueModel> salesTypes;

    public Integer getNewFarmers() {
        return newFarmers;
    }

    public void setNewFarmers(Integer newFarmers) {
        this.newFarmers = newFarmers;
    }

    public Integer getNewPigs() {
        return newPigs;
    }

    public void setNewPigs(Integer newPigs) {
        this.newPigs = newPigs;
    }

    public Integer getContractFarmers() {
        return contractFarmers;
    }

    public void setContractFarmers(Integer contractFarmers) {
        this.contractFarmers = contractFarmers;
    }

    public Integer getContractPigs() {
        return contractPigs;
    }

    public void setContractPigs(Integer contractPigs) {
        this.contractPigs = contractPigs;
    }

    public Integer getReceiveFarmers() {
        return receiveFarmers;
    }

    public void setReceiveFarmers(Integer receiveFarmers) {
        this.receiveFarmers = receiveFarmers;
    }

    public Integer getReceivePigs() {
        return receivePigs;
    }

    public void setReceivePigs(Integer receivePigs) {
        this.receivePigs = receivePigs;
    }

    public Integer getDeathPigs() {
        return deathPigs;
    }

    /**
     * deathPigs and deathRate are set separately; neither setter updates the other.
     */
    public void setDeathPigs(Integer deathPigs) {
        this.deathPigs = deathPigs;
    }

    public BigDecimal getDeathRate() {
        return deathRate;
    }

    public void setDeathRate(BigDecimal deathRate) {
        this.deathRate = deathRate;
    }

    /**
     * The value is stored as set, with no unit conversion and no scale applied.
     */
    public BigDecimal getConsumes() {
        return consumes;
    }

    public void setConsumes(BigDecimal consumes) {
        this.consumes = consumes;
    }

    public Integer getSalesFarmers() {
        return salesFarmers;
    }

    public void setSalesFarmers(Integer salesFarmers) {
        this.salesFarmers = salesFarmers;
    }

    public Integer getSalesPigs() {
        return salesPigs;
    }

    public void setSalesPigs(Integer salesPigs) {
        this.salesPigs = salesPigs;
    }

    public Integer getImmuneFarmers() {
        return immuneFarmers;
    }

    public void setImmuneFarmers(Integer immuneFarmers) {
        this.immuneFarmers = immuneFarmers;
    }

    public Integer getImmunePigs() {
        return immunePigs;
    }

    public void setImmunePigs(Integer immunePigs) {
        this.immunePigs = immunePigs;
    }

    public ArrayList<KeyValueModel> getSalesTypes() {
        return salesTypes;
    }

    /**
     * Keeps the caller's list reference, so later additions to that list show up in this object.
     */
    public void setSalesTypes(ArrayList<KeyValueModel> salesTypes) {
        this.salesTypes = salesTypes;
    }
}
