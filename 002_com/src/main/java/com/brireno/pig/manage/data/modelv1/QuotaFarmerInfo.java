/*
 * Per-farmer figures, each held as a BigDecimal next to the farmer's id and name. The class
 * extends PageResult typed with its own class, so whatever PageResult holds is of this same type.
 * Setters store values as given, with no range checks or scaling.
 */
package com.brireno.pig.manage.data.modelv1;

import java.math.BigDecimal;

public class QuotaFarmerInfo extends PageResult<QuotaFarmerInfo> {

    private String farmerId;

    private String farmerName;

    /**
     * BigDecimal keeps the decimal value exactly as received instead of rounding it through a
     * binary floating-point type.
     */
    private BigDecimal survivalRate;

    private BigDecimal listingRate;

    private BigDecimal fcr;

    private BigDecimal dailyGain;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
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

    /**
     * Returned exactly as set; no scale or rounding is applied here.
     */
    public BigDecimal getFcr() {
        return fcr;
    }

    public void setFcr(BigDecimal fcr) {
        this.fcr = fcr;
    }

    public BigDecimal getDailyGain() {
        return dailyGain;
    }

    public void setDailyGain(BigDecimal dailyGain) {
        this.dailyGain = dailyGain;
    }
}
