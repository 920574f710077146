/*
 * Presenter contract for the pen edit screen: one call that submits the edited pen data to be
 * saved.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpenField;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IEditPigpenFieldPresenter extends IPresenter<IEditPigpenFieldView> {
    /**
     * 修改猪舍栏位数据
     * @param fieldData
     */
    void editPigpenFieldData(FarmerPigpenFieldData fieldData);
}
