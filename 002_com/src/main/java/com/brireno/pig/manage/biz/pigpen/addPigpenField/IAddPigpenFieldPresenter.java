/*
 * Requests the add-field screen makes of its presenter: loading the farmer's pigpens by farmer id,
 * and saving a batch of fields.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpenField;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddPigpenFieldPresenter extends IPresenter<IAddPigpenFieldView> {
    void loadPigpenListData(String farmerId);
    void savePigpenFieldData(FarmerPigpenFieldData model);
}
