/*
 * Presenter contract for the pig house edit screen: one call that submits the edited data.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpen;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IEditPigpenPresenter extends IPresenter<IEditPigpenView> {
    /**
     * 修改猪舍数据
     * @param pigpenData
     */
    void editPigpenData(FarmerPigpenData pigpenData);
}
