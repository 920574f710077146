/*
 * Contract for the presenter behind the pigpen layout screen: load a farmer's buildings, save a
 * grid layout of those buildings, and fetch one building's field layout. Results come back through
 * IPigpenEditView.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit;

import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenEditPresenter extends IPresenter<IPigpenEditView> {

    /**
     * 加载养户猪舍列表数据
     * @param farmerUid
     */
    void loadPigpenListData(String farmerUid);

    /**
     * 保存猪舍布局
     * @param layoutInfoDto
     */
    void savePigpenLayoutBuilding(PigpenBuildingLayoutInfoDto layoutInfoDto);

    /**
     * 获取猪舍格子布局数据
     * @param buildingId
     */
    void queryFarmerPigpenFieldLayout(String buildingId);
}
