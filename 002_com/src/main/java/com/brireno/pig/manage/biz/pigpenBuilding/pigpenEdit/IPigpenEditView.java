/*
 * Callbacks the presenter uses to hand results to the layout screen. There is one callback for
 * each IPigpenEditPresenter request: the building list, the outcome of a save, and a building's
 * field layout.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigpenEditView extends IView {


    /**
     * 加载养户猪舍列表数据
     * @param data
     */
    void setPigpenListData(List<FarmerPigpenListData> data);
    /**
     * 猪舍布局保存成功后的回调
     * @param pigpenId
     */
    void savePigpenLayoutBuilding(String pigpenId);

    /**
     * 获取猪舍格子布局数据
     * @param fieldLayoutInfoDto
     */
    void setPigpenFieldLayoutData(PigpenBuildingFieldLayoutInfoDto fieldLayoutInfoDto);

}
