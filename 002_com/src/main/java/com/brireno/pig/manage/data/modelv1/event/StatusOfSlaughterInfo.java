/*
 * Holds a sale period for a batch leaving the farm, with its start and end dates, the average
 * weight and the pass rate.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 出栏信息
 */
public class StatusOfSlaughterInfo {
    //出栏开始时间
    private Date beginSale;
    //出栏结束时间
    private Date endSale;
    //平均重量
    private BigDecimal avgweight;
    //合格率
    private BigDecimal certifiedRate;

    /**
     * Returns the stored Date itself, so mutating it changes this object.
     */
    public Date getBeginSale() {
        return beginSale;
    }

    public void setBeginSale(Date beginSale) {
        this.beginSale = beginSale;
    }

    /**
     * No check ties endSale to beginSale, so an end earlier than the start is accepted as is.
     */
    public Date getEndSale() {
        return endSale;
    }

    public void setEndSale(Date endSale) {
        this.endSale = endSale;
    }

    public BigDecimal getAvgweight() {
        return avgweight;
    }

    public void setAvgweight(BigDecimal avgweight) {
        this.avgweight = avgweight;
    }

    public BigDecimal getCertifiedRate() {
        return certifiedRate;
    }

    public void setCertifiedRate(BigDecimal certifiedRate) {
        this.certifiedRate = certifiedRate;
    }
}
