/*
 * Mutable row for editing one material's stocktaking entry, linked to an inventory by id. It holds
 * the quantity and the inventory difference in a primary and a secondary unit, the unit codes and
 * names, and a factor. Accessors only read or write fields; no conversion between units is done
 * here.
 */
package com.brireno.pig.manage.data.modelv1.addStocktaking;

public class MaterielDetailByEditItem {

    private String uid;
    private String inventoryId;
    private String materielId;
    private String materielName;
    /**
     * Boxed Double fields start as null, so unboxing any of them in arithmetic throws
     * NullPointerException until it has been set.
     */
    private Double quantity;
    private Double inventoryDifference;
    private Double secondaryQuantity;
    private Double secondaryInventoryDifference;
    /**
     * Unit codes are primitive ints that read as 0 when unset, while their names are separate
     * strings; nothing here ties a code to its name.
     */
    private int unit;
    private int secondaryUnit;
    private String unitName;
    private String secondaryUnitName;
    /**
     * Double here but a primitive double in MaterielDetailInfo, so passing a null factor from this
     * class to that class's setFactor would throw on unboxing.
     */
    private Double factor;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getInventoryDifference() {
        return inventoryDifference;
    }

    public void setInventoryDifference(Double inventoryDifference) {
        this.inventoryDifference = inventoryDifference;
    }

    public Double getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(Double secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public Double getSecondaryInventoryDifference() {
        return secondaryInventoryDifference;
    }

    public void setSecondaryInventoryDifference(Double secondaryInventoryDifference) {
        this.secondaryInventoryDifference = secondaryInventoryDifference;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getSecondaryUnit() {
        return secondaryUnit;
    }

    public void setSecondaryUnit(int secondaryUnit) {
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
}
