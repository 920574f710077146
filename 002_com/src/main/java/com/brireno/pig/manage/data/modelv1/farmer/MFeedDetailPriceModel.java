/*
 * Associates a materiel id and name with a BigDecimal price, using plain mutable accessors and no
 * computation.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import java.math.BigDecimal;

public class MFeedDetailPriceModel {
    private String materielId;
    private String materielName;
    /**
     * BigDecimal keeps the exact decimal value instead of a binary approximation, for example 0.1
     * stays exactly 0.1; the field is null until set.
     */
    private BigDecimal materielPrice;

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

    public BigDecimal getMaterielPrice() {
        return materielPrice;
    }

    public void setMaterielPrice(BigDecimal materielPrice) {
        this.materielPrice = materielPrice;
    }
}
