/*
 * Describes one price row: a level with its display name, a minWeight to maxWeight range, a
 * BigDecimal price and an integer sort key. No method here enforces that minWeight does not exceed
 * maxWeight, or compares rows; ordering by sort and matching a weight against the range are left
 * to whatever consumes a list of these rows.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import java.math.BigDecimal;

public class MProkListPricesModel {
    private String pigPriceId;
    private String level;
    private String levelName;
    /**
     * Both bounds are nullable BigDecimal values and are stored exactly as given, with no check on
     * their order or on whether either end is inclusive.
     */
    private BigDecimal minWeight;
    private BigDecimal maxWeight;
    private BigDecimal price;
    /**
     * A primitive int, so an unset sort is 0 rather than null, and rows never given a value all
     * tie at 0.
     */
    private int sort;

    public String getPigPriceId() {
        return pigPriceId;
    }

    public void setPigPriceId(String pigPriceId) {
        this.pigPriceId = pigPriceId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public BigDecimal getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(BigDecimal minWeight) {
        this.minWeight = minWeight;
    }

    public BigDecimal getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(BigDecimal maxWeight) {
        this.maxWeight = maxWeight;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
