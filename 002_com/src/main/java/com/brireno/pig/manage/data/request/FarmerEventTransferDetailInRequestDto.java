/*
 * Describes one destination line of a transfer-in: the target building and field ids with their
 * display names, the quantity moved in, and a delete flag, all as plain fields with accessors.
 */
package com.brireno.pig.manage.data.request;

public class FarmerEventTransferDetailInRequestDto {

    private String buildingName;

    /// <summary>
    /// 楼栋栏位名称
    /// </summary>
    private String buildingFieldName;

    /// <summary>
    /// 转入楼栋Id
    /// </summary>
    private String toBuildingId;
    /// <summary>
    /// 转入栏位Id
    /// </summary>
    private String toBuildingFieldId;

    /// <summary>
    /// 转入数量
    /// </summary>
    private int inQuantity;
    /**
     * Starts false, the same as the boolean default, and stays false until setDoDelete(true) is
     * called.
     */
    private boolean doDelete=false;

    public String getToBuildingId() {
        return toBuildingId;
    }

    public void setToBuildingId(String toBuildingId) {
        this.toBuildingId = toBuildingId;
    }

    public String getToBuildingFieldId() {
        return toBuildingFieldId;
    }

    public void setToBuildingFieldId(String toBuildingFieldId) {
        this.toBuildingFieldId = toBuildingFieldId;
    }

    /**
     * inQuantity is a primitive int, so a quantity that was never set reads as 0 rather than null.
     */
    public int getInQuantity() {
        return inQuantity;
    }

    public void setInQuantity(int inQuantity) {
        this.inQuantity = inQuantity;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingFieldName() {
        return buildingFieldName;
    }

    public void setBuildingFieldName(String buildingFieldName) {
        this.buildingFieldName = buildingFieldName;
    }

    public boolean isDoDelete() {
        return doDelete;
    }

    public void setDoDelete(boolean doDelete) {
        this.doDelete = doDelete;
    }
}
