/*
 * Holds one sale record: its uid, the farmer, the batch by id and code, customer and filling-user
 * ids, a sale type, a saler name, a money-confirm flag and three totals. It implements
 * Serializable, and every field type (String, Boolean, Integer, BigDecimal) is itself
 * serializable, so the whole object can be written with Java serialization. The fields are plain
 * values with getters and setters and no logic between them.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import java.io.Serializable;
import java.math.BigDecimal;

public class FarmerEventSalesModel implements Serializable {
    /**
     * Pinning the version id stops the JVM from computing one from the class shape. Adding a field
     * therefore does not by itself make previously serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String uid;
    private String farmerId;
    private String batchId;
    /**
     * Unlike the other fields, this one is protected, so subclasses and classes in this package
     * can reach it without going through the getter.
     */
    protected String batchCode;
    private String customerId;
    private String fillUserId;
    private String saleType;
    private String salerName;
    /**
     * Boxed Boolean: true, false or null. Treating a null value as a boolean throws
     * NullPointerException.
     */
    private Boolean moneyConfirm;
    /**
     * The totals are stored as given; nothing here sums them from any detail lines.
     */
    private Integer totalQuantity;
    private BigDecimal totalWeight;
    private BigDecimal totalAmount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public Boolean getMoneyConfirm() {
        return moneyConfirm;
    }

    public void setMoneyConfirm(Boolean moneyConfirm) {
        this.moneyConfirm = moneyConfirm;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
}
