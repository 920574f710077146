/*
 * Describes one materiel entry: uid and code, type and materielType, name and statusName, an
 * enterStocked flag, an import batch code and farmer name, and three quantities. quantity and
 * secondaryQuantity each have their own unit name, and plannedQuantity sits beside them with no
 * unit field. Nothing here converts between units, sums quantities or derives statusName; every
 * value is stored and returned as given.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class MCloutDetail {
    private String uid;
    private String code;
    private String type;
    private String materielType;
    private String materielName;
    private String statusName;
    /**
     * Primitive boolean, so an unset value reads as false rather than null; the getter follows the
     * isEnterStocked naming form used for boolean properties.
     */
    private boolean enterStocked;
    private String importBatchCode;
    private String importFarmerName;
    /**
     * Quantities are boxed Double values that may be null; unboxing one without a null check
     * throws NullPointerException.
     */
    private Double quantity;
    private String quantityUnitName;
    /**
     * secondaryQuantity is paired only with secondaryQuantityUnitName, so the two quantities may
     * be in different units and must not be added directly.
     */
    private Double secondaryQuantity;
    private String secondaryQuantityUnitName;
    /**
     * plannedQuantity has no unit field of its own and no check against quantity, so any
     * comparison between them is left to the consumer.
     */
    private Double plannedQuantity;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMaterielType() {
        return materielType;
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isEnterStocked() {
        return enterStocked;
    }

    public void setEnterStocked(boolean enterStocked) {
        this.enterStocked = enterStocked;
    }

    public String getImportBatchCode() {
        return importBatchCode;
    }

    public void setImportBatchCode(String importBatchCode) {
        this.importBatchCode = importBatchCode;
    }

    public String getImportFarmerName() {
        return importFarmerName;
    }

    public void setImportFarmerName(String importFarmerName) {
        this.importFarmerName = importFarmerName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getQuantityUnitName() {
        return quantityUnitName;
    }

    public void setQuantityUnitName(String quantityUnitName) {
        this.quantityUnitName = quantityUnitName;
    }

    public Double getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(Double secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public String getSecondaryQuantityUnitName() {
        return secondaryQuantityUnitName;
    }

    public void setSecondaryQuantityUnitName(String secondaryQuantityUnitName) {
        this.secondaryQuantityUnitName = secondaryQuantityUnitName;
    }

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }
}
