/*
 * Groups a farm id with its list of building rows and a display status string. It is a plain
 * holder that is not Parcelable, so it cannot be put into a Parcel directly.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.ArrayList;

public class FarmerPigpenBuildingExModel {
    private String farmerId;
    private ArrayList<FarmerPigpenListData> list; //猪圈

    private String showDataStatus;

    /**
     * 获取场
     * @return
     */
    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    /**
     * 获取栋列表
     * @return
     */
    public ArrayList<FarmerPigpenListData> getList() {
        return list;
    }

    public void setList(ArrayList<FarmerPigpenListData> list) {
        this.list = list;
    }

    public String getShowDataStatus() {
        return showDataStatus;
    }

    public void setShowDataStatus(String showDataStatus) {
        this.showDataStatus = showDataStatus;
    }
}
