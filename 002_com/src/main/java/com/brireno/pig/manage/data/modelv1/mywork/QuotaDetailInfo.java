/*
 * Holds one row of quota detail: a name, a title name, a uid, and four indicator values (survival
 * rate, listing rate, fcr and averagedailyGain). The class only stores and returns values and
 * enforces no ranges on them.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;

public class QuotaDetailInfo {

    private String name;
    private String uid;
    /**
     * The four indicators are BigDecimal, so their decimal scale is kept exactly as set, and each
     * stays null until its setter is called.
     */
    private BigDecimal survivalRate;
    private BigDecimal listingRate;
    private BigDecimal fcr;
    private BigDecimal averagedailyGain;
    /**
     * titleName is kept apart from name, and neither is derived from the other here.
     */
    private String titleName;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSurvivalRate() {
        return survivalRate;
    }

    public void setSurvivalRate(BigDecimal survivalRate) {
        this.survivalRate = survivalRate;
    }

    public BigDecimal getListingRate() {
        return listingRate;
    }

    public void setListingRate(BigDecimal listingRate) {
        this.listingRate = listingRate;
    }

    public BigDecimal getFcr() {
        return fcr;
    }

    public void setFcr(BigDecimal fcr) {
        this.fcr = fcr;
    }

    public BigDecimal getAveragedailyGain() {
        return averagedailyGain;
    }

    public void setAveragedailyGain(BigDecimal averagedailyGain) {
        this.averagedailyGain = averagedailyGain;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
