/*
 * Declares the presenter contract for the pigpen detail screen, which can request deletion of the
 * pigpen.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenInfo;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenInfoPresenter extends IPresenter<IPigpenInfoView> {
    void deletePigpenData(FarmerPigpenData data);
}
