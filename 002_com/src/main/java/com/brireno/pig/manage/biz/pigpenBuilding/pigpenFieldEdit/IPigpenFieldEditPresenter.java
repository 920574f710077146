/*
 * Declares the presenter calls for the field layout screen: loading a farmer's pigpen list by uid,
 * and saving an edited layout DTO.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit;

import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenFieldEditPresenter extends IPresenter<IPigpenFieldEditView> {
    void savePigpenFieldLayoutBuilding(PigpenBuildingFieldLayoutInfoDto buildingId);
    //获取猪栏列表
    void loadPigpenListData(String uid);
}
