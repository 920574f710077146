/*
 * Presenter contract for the building layout screen, asking for a farmer's saved layout by uid.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenTempPresenter extends IPresenter<IPigpenTempView> {

    void queryFarmerPigpenLayout(String uid);
}
