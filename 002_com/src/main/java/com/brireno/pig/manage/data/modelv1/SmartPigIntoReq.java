/*
 * Carries a request with organisation, farmer, warning and stocking-info ids, a stocking date, and
 * a total quantity and weight.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class SmartPigIntoReq {
    private String orgId;
    private String farmerId;
    private String warningId;
    private String pigStockingInfoId;
    /**
     * stockingDate is the only typed value in the request, and the setter keeps the Date reference
     * it is given.
     */
    private Date stockingDate;
    /**
     * totalQuantity and totalWeight are Strings rather than numbers, so any text is accepted here.
     * A caller that needs arithmetic must parse them; for example, Integer.parseInt("12") gives
     * 12, but "12 head" throws NumberFormatException.
     */
    private String totalQuantity;
    private String totalWeight;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getWarningId() {
        return warningId;
    }

    public void setWarningId(String warningId) {
        this.warningId = warningId;
    }

    public String getPigStockingInfoId() {
        return pigStockingInfoId;
    }

    public void setPigStockingInfoId(String pigStockingInfoId) {
        this.pigStockingInfoId = pigStockingInfoId;
    }

    public Date getStockingDate() {
        return stockingDate;
    }

    public void setStockingDate(Date stockingDate) {
        this.stockingDate = stockingDate;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }
}
