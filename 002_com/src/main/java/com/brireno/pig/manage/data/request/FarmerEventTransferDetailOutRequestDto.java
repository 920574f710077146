/*
 * Describes one source line of a transfer-out: building and field ids with their names, the
 * quantity moved out, and a separate count used for display, all as plain fields with accessors.
 */
package com.brireno.pig.manage.data.request;

public class FarmerEventTransferDetailOutRequestDto {


    /// <summary>
    /// 楼栋Id
    /// </summary>
    private String buildingId;
    /**
     * The name fields have no link to the ids inside this class, so each one holds whatever the
     * caller sets.
     */
    private String buildingName;

    /// <summary>
    /// 楼栋栏位
    /// </summary>
    private String buildingFieldId;
    private String buildingFieldName;

    /// <summary>
    /// 转出数量
    /// </summary>
    private int outQuantity;

    /// <summary>
    /// 展示的数量
    /// </summary>
    private int outQuantityShow;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingFieldId() {
        return buildingFieldId;
    }

    public void setBuildingFieldId(String buildingFieldId) {
        this.buildingFieldId = buildingFieldId;
    }

    public int getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(int outQuantity) {
        this.outQuantity = outQuantity;
    }

    /**
     * outQuantityShow is stored separately from outQuantity. No code here derives one from the
     * other, and both read 0 until they are set.
     */
    public int getOutQuantityShow() {
        return outQuantityShow;
    }

    public void setOutQuantityShow(int outQuantityShow) {
        this.outQuantityShow = outQuantityShow;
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
}
