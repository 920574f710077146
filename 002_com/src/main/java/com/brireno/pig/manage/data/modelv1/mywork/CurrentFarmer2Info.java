/*
 * Describes a farmer by id, name, area, scale and planned feeding text, and extends PageResult
 * typed on itself, so one instance can also hold a page of further CurrentFarmer2Info rows.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageResult;

import java.math.BigDecimal;

public class CurrentFarmer2Info extends PageResult<CurrentFarmer2Info> {
    private String farmerId;
    private String farmerName;
    private BigDecimal area;
    /**
     * Defaults to 0 when never set, unlike the BigDecimal area, which stays null.
     */
    private int farmerScale;
    private String planFeeding;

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

    public BigDecimal getArea() {
        return area;
    }

    /**
     * BigDecimal keeps the exact decimal value; no scale or rounding is applied here.
     */
    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public int getFarmerScale() {
        return farmerScale;
    }

    public void setFarmerScale(int farmerScale) {
        this.farmerScale = farmerScale;
    }

    public String getPlanFeeding() {
        return planFeeding;
    }

    public void setPlanFeeding(String planFeeding) {
        this.planFeeding = planFeeding;
    }
}
