/*
 * Holds one launch-plan record as a plain mutable bean. The default constructor leaves every field
 * null, and each getter/setter pair reads or replaces exactly one field with no validation or
 * conversion. Identifiers are kept as strings, quantities as boxed Integer and weights as
 * BigDecimal, so any of them may be null when unset. Nothing is shared between instances and no
 * call order is required.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Neither equals nor hashCode is overridden, so two instances with identical field values are
 * still different keys in a set or map.
 */
public class LaunchPlansModel {
    /**
     * UID
     */
    private String uid;
    /**
     * 租户Id
     */
    private String tenantId;
    /**
     * 农户
     */
    private String famrerId;
    /**
     * 批次
     */
    private String batchId;
    /**
     * 状态
     */
    private String statusCode;
    /**
     * 农户父级code
     */
    private String cropType;
    /**
     * 填报时间
     */
    private Date filled;
    /**
     * 更新时间
     */
    private Date updated;
    /**
     * 出栏类型
     */
    private String launchType;
    /**
     * 计划销售时间
     */
    private Date planDate;
    /**
     * 第一次销售日期
     */
    private Date fisrtSaleDate;
    /**
     * 最后一次销售日期
     */
    private Date finishSaleDate;
    /**
     * 计划销售数量
     */
    private Integer planSaleQuantity;
    /**
     * 计划销售平均体重
     */
    private BigDecimal planAvgWeight;
    /**
     * 实际销售数量
     */
    private Integer realSaleQuantity;
    /**
     * 实际销售体重
     */
    private BigDecimal realSaleWeight;
    /**
     * 创建人
     */
    private String fillUserId;
    /**
     * 备注
     */
    private String remarks;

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

    public Date getPlanDate() {
        return planDate;
    }

    /**
     * The Date reference is stored as given, not copied, so mutating the caller's Date afterwards
     * changes this plan's date too; the same holds for every other Date setter here.
     */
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

    /**
     * Returns null rather than zero when no plan quantity was set, because the field is a boxed
     * Integer; auto-unboxing the result into an int throws NullPointerException in that case.
     */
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

    /**
     * BigDecimal is immutable, so storing the reference shares no mutable state; comparing weights
     * with equals also checks scale, so 100.0 and 100.00 differ, while compareTo treats them as
     * equal.
     */
    public void setRealSaleWeight(BigDecimal realSaleWeight) {
        this.realSaleWeight = realSaleWeight;
    }

    public String getFamrerId() {
        return famrerId;
    }

    public void setFamrerId(String famrerId) {
        this.famrerId = famrerId;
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

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
