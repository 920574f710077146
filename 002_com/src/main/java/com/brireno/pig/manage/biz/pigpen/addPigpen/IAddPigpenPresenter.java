/*
 * Contract the add-pigpen screen uses to ask its presenter to save a filled-in pigpen.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpen;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddPigpenPresenter extends IPresenter<IAddPigpenView> {
    void savePigpenData(FarmerPigpenData model);
}
