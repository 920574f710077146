/*
 * Holds one level line, named by levelId and levelName, with a count and four BigDecimal figures:
 * total weight, average weight, price and amount.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;

public class CurrentSalesItemLevelsInfo {
    private String levelId;
    private String levelName;
    /**
     * Boxed Integer, so it is null when unset.
     */
    private Integer quantity;
    /**
     * None of the figures is computed here. avgWeight and amount are stored exactly as given. For
     * example, setting weight to 1200 with quantity 10 leaves avgWeight null until
     * setAvgWeight(120) is called.
     */
    private BigDecimal weight;
    private BigDecimal avgWeight;
    private BigDecimal price;
    private BigDecimal amount;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
