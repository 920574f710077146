/*
 * One feed detail row of a material inventory: its uid, the header's inventoryId, the material id,
 * the counted quantity in two amounts, the difference in two amounts with a unit label, and
 * remarks. Because it extends FeedTypeData, each row also carries the inherited feed name, unit
 * names, factor and stock fields.
 */
package com.brireno.pig.manage.data.modelv1.check;

import java.math.BigDecimal;

public class MaterielInventoryDetailsModel extends FeedTypeData {

    private String uid;
    private String inventoryId;
    private String materielId;
    /**
     * quantity and secondaryQuantity are separate amounts. quantityUnit is a free string, and
     * nothing here checks it against the inherited bigUnitID or smallUnitID.
     */
    private BigDecimal quantity;
    private BigDecimal secondaryQuantity;
    private String quantityUnit;
    /**
     * The difference is stored, not computed from quantity and the inherited stock. A count of 95
     * against stock of 100 holds -5 only if the setter was given -5.
     */
    private BigDecimal inventoryDifference;
    private BigDecimal secondaryInventoryDifference;
    private String inventoryDifferenceUnit;
    private String remarks;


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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(BigDecimal secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public BigDecimal getInventoryDifference() {
        return inventoryDifference;
    }

    public void setInventoryDifference(BigDecimal inventoryDifference) {
        this.inventoryDifference = inventoryDifference;
    }

    public BigDecimal getSecondaryInventoryDifference() {
        return secondaryInventoryDifference;
    }

    public void setSecondaryInventoryDifference(BigDecimal secondaryInventoryDifference) {
        this.secondaryInventoryDifference = secondaryInventoryDifference;
    }

    public String getInventoryDifferenceUnit() {
        return inventoryDifferenceUnit;
    }

    public void setInventoryDifferenceUnit(String inventoryDifferenceUnit) {
        this.inventoryDifferenceUnit = inventoryDifferenceUnit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
