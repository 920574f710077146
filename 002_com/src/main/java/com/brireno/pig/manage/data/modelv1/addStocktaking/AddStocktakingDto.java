/*
 * Carries a new stocktaking record: the batch, farmer, filling user and tenant ids, the inventory
 * date, a remark, and the list of StocktakingInfo lines.
 */
package com.brireno.pig.manage.data.modelv1.addStocktaking;

import java.util.List;

public class AddStocktakingDto {
    private String batchId;
    private String farmerId;
    private String fillUserId;
    private String tenantId;
    /**
     * inventoryDate is a String rather than a Date, so its format is whatever the caller puts in,
     * and nothing here parses it.
     */
    private String inventoryDate;
    private String remark;
    /**
     * Holds the caller's list by reference. Each StocktakingInfo line carries its own inventoryId,
     * and nothing here keeps that id in step with this record.
     */
    private List<StocktakingInfo> inventoryDetaiList;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<StocktakingInfo> getInventoryDetaiList() {
        return inventoryDetaiList;
    }

    public void setInventoryDetaiList(List<StocktakingInfo> inventoryDetaiList) {
        this.inventoryDetaiList = inventoryDetaiList;
    }
}
