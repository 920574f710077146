/*
 * Holds one sale line for a level: a count, a weight, an average weight, a price, a total amount,
 * a second weight in weightBySlaughterhouse, and a sale date.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import java.math.BigDecimal;
import java.util.Date;

public class FarmerEventSaleDetailsModel {
    private String level;
    /**
     * Every numeric field is boxed, so each is null until set.
     */
    private Integer quantity;
    private BigDecimal weight;
    private BigDecimal avgWeight;
    private BigDecimal price;
    /**
     * Stored as given. No method multiplies price by weight or quantity, so totalAmount can
     * disagree with them if callers set them separately.
     */
    private BigDecimal totalAmount;
    /**
     * Kept apart from weight, so both figures can be held side by side without one overwriting the
     * other.
     */
    private BigDecimal weightBySlaughterhouse;
    /**
     * A mutable Date kept by reference, so later changes to the object passed in show through
     * getSaled.
     */
    private Date saled;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getWeightBySlaughterhouse() {
        return weightBySlaughterhouse;
    }

    public void setWeightBySlaughterhouse(BigDecimal weightBySlaughterhouse) {
        this.weightBySlaughterhouse = weightBySlaughterhouse;
    }

    public Date getSaled() {
        return saled;
    }

    public void setSaled(Date saled) {
        this.saled = saled;
    }
}
