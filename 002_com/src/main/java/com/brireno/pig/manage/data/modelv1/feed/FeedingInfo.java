/*
 * Describes one feed item by material id, with a large and a small quantity, a unit string and a
 * feeding day. The accessors store and return values exactly as given, and toString prints every
 * field for logging.
 */
package com.brireno.pig.manage.data.modelv1.feed;

import java.math.BigDecimal;

/**
 * 饲喂饲料的信息，每个对象代表一个饲料
 */
public class FeedingInfo {

    /**
     * quantityBig : 0
     * quantitySmall : 0
     * quantityUnit : string
     * materielId : string
     * feedingDay : 0
     */

    private BigDecimal quantityBig;
    /**
     * quantityBig and quantitySmall are separate BigDecimal values; nothing here converts one into
     * the other or keeps the two consistent.
     */
    private BigDecimal quantitySmall;
    private String quantityUnit;
    private String materielId;
    /**
     * Boxed Integer, so a day that was never set reads as null rather than 0.
     */
    private Integer feedingDay;

    public BigDecimal getQuantityBig() {
        return quantityBig;
    }

    public void setQuantityBig(BigDecimal quantityBig) {
        this.quantityBig = quantityBig;
    }

    public BigDecimal getQuantitySmall() {
        return quantitySmall;
    }

    public void setQuantitySmall(BigDecimal quantitySmall) {
        this.quantitySmall = quantitySmall;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public Integer getFeedingDay() {
        return feedingDay;
    }

    public void setFeedingDay(Integer feedingDay) {
        this.feedingDay = feedingDay;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null unit prints as
        // 'null' while a null quantity prints as null.
        return "FeedingInfo{" +
                "quantityBig=" + quantityBig +
                ", quantitySmall=" + quantitySmall +
                ", quantityUnit='" + quantityUnit + '\'' +
                ", materielId='" + materielId + '\'' +
                ", feedingDay=" + feedingDay +
                '}';
    }
}
