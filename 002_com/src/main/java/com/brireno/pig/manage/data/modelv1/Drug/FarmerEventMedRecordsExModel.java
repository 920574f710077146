/*
 * Extends the medication record with material display data: unit ids and names, stock quantity, a
 * conversion factor and a day count, plus the isEx flag. It adds no logic. Each accessor here
 * reads or writes one field, and the inherited record fields stay reachable through the parent's
 * accessors.
 */
package com.brireno.pig.manage.data.modelv1.Drug;

import java.math.BigDecimal;

public class FarmerEventMedRecordsExModel extends FarmerEventMedRecordsModel {
    /**
     * Primitive boolean, so it is false until setEx is called. The accessor pair is isEx and
     * setEx, which bean introspection maps to a property named ex.
     */
    private boolean isEx;
    private String materielName;//名字
    private String primaryUnitId;//主单位id
    private String secondaryUnitId;//辅单位id
    private String primaryUnitName;//主单位名字
    private String secondaryUnitName;//辅单位名字
    /**
     * These BigDecimal fields stay null until set, so callers doing arithmetic with them must
     * check for null first.
     */
    private BigDecimal stockQuantity;//库存数量
    private BigDecimal unitFactor;//转换因子
    /**
     * Integer rather than int, so null can mean no value was set, distinct from zero days.
     */
    private Integer feedDays;//休药期(天)

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getPrimaryUnitId() {
        return primaryUnitId;
    }

    public void setPrimaryUnitId(String primaryUnitId) {
        this.primaryUnitId = primaryUnitId;
    }

    public String getSecondaryUnitId() {
        return secondaryUnitId;
    }

    public void setSecondaryUnitId(String secondaryUnitId) {
        this.secondaryUnitId = secondaryUnitId;
    }

    public String getPrimaryUnitName() {
        return primaryUnitName;
    }

    public void setPrimaryUnitName(String primaryUnitName) {
        this.primaryUnitName = primaryUnitName;
    }

    public String getSecondaryUnitName() {
        return secondaryUnitName;
    }

    public void setSecondaryUnitName(String secondaryUnitName) {
        this.secondaryUnitName = secondaryUnitName;
    }

    public BigDecimal getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(BigDecimal stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public BigDecimal getUnitFactor() {
        return unitFactor;
    }

    public void setUnitFactor(BigDecimal unitFactor) {
        this.unitFactor = unitFactor;
    }

    public boolean isEx() {
        return isEx;
    }

    public void setEx(boolean ex) {
        isEx = ex;
    }

    public Integer getFeedDays() {
        return feedDays;
    }

    public void setFeedDays(Integer feedDays) {
        this.feedDays = feedDays;
    }
}
