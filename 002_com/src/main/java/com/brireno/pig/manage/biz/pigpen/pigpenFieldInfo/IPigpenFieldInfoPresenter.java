/*
 * Declares the presenter contract for a single pigpen field entry screen, which can request
 * deletion of that entry.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenFieldInfo;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenFieldInfoPresenter extends IPresenter<IPigpenFieldInfoView> {
    void deletePigpenFieldData(FarmerPigpenFieldData data);
}
