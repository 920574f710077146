/*
 * Holds one level line: a level name, a boxed Integer count and a BigDecimal average weight.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;

public class QuotaSalesDetailInfo {
    private String levelName;
    private Integer quantity;
    /**
     * Stored as given rather than derived from any total, and null until set.
     */
    private BigDecimal avgWeight;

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

    public BigDecimal getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(BigDecimal avgWeight) {
        this.avgWeight = avgWeight;
    }
}
