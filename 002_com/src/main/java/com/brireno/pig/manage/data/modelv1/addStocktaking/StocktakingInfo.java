/*
 * Describes one material line in a stocktaking. It holds a uid, the inventory it belongs to, and
 * the material's id and name. It also holds a quantity with a unit code and a secondary quantity,
 * and a difference with its own unit code and secondary difference. All numeric fields are boxed,
 * so each may be null until set.
 */
package com.brireno.pig.manage.data.modelv1.addStocktaking;

public class StocktakingInfo {
    private String uid;
    private String inventoryId;
    private String materielId;
    private String materielName;
    /**
     * quantity and secondaryQuantity are independent Doubles, and nothing here converts one into
     * the other, so they agree only if the caller sets both consistently.
     */
    private Double quantity;
    /**
     * quantityUnit and inventoryDifferenceUnit are Integer codes stored as given, with no range
     * check.
     */
    private Integer quantityUnit;
    private Double secondaryQuantity;
    /**
     * The difference is stored rather than computed, and unboxing a null Double into a double
     * throws NullPointerException.
     */
    private Double inventoryDifference;
    private Integer inventoryDifferenceUnit;
    private Double secondaryInventoryDifference;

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

    public Integer getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(Integer quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public Double getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(Double secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public Double getInventoryDifference() {
        return inventoryDifference;
    }

    public void setInventoryDifference(Double inventoryDifference) {
        this.inventoryDifference = inventoryDifference;
    }

    public Integer getInventoryDifferenceUnit() {
        return inventoryDifferenceUnit;
    }

    public void setInventoryDifferenceUnit(Integer inventoryDifferenceUnit) {
        this.inventoryDifferenceUnit = inventoryDifferenceUnit;
    }

    public Double getSecondaryInventoryDifference() {
        return secondaryInventoryDifference;
    }

    public void setSecondaryInventoryDifference(Double secondaryInventoryDifference) {
        this.secondaryInventoryDifference = secondaryInventoryDifference;
    }
}
