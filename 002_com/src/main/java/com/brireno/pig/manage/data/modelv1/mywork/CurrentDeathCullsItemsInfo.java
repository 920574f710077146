/*
 * Holds a named count and a proportion. quantity is a primitive int that reads 0 when unset, while
 * proportion is a BigDecimal that stays null.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;

public class CurrentDeathCullsItemsInfo {
    private String name;
    private int quantity;
    /**
     * BigDecimal keeps the value exact instead of rounding it to a binary fraction.
     */
    private BigDecimal proportion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getProportion() {
        return proportion;
    }

    public void setProportion(BigDecimal proportion) {
        this.proportion = proportion;
    }
}
