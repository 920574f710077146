/*
 * Summarises one type, named by typeId and typeName, with feeding days, a count, an average weight
 * and a genuine rate. It also holds an ArrayList of QuotaSalesDetailInfo level lines.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;
import java.util.ArrayList;

public class QuotaSalesInfo {
    private String typeId;
    private String typeName;
    /**
     * The numeric fields are boxed Integer or BigDecimal, so each is null until set and needs a
     * check before unboxing or arithmetic.
     */
    private Integer feedingDays;
    private Integer quantity;
    private BigDecimal avgWeight;
    /**
     * Stored as given; nothing here computes it from the detail lines or from quantity.
     */
    private BigDecimal genuineRate;
    /**
     * Declared as ArrayList rather than List, so setDetails accepts only an ArrayList. The list is
     * kept and returned as the same reference, so edits made through getDetails change this
     * object.
     */
    private ArrayList<QuotaSalesDetailInfo> details;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(Integer feedingDays) {
        this.feedingDays = feedingDays;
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

    public BigDecimal getGenuineRate() {
        return genuineRate;
    }

    public void setGenuineRate(BigDecimal genuineRate) {
        this.genuineRate = genuineRate;
    }

    public ArrayList<QuotaSalesDetailInfo> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<QuotaSalesDetailInfo> details) {
        this.details = details;
    }
}
