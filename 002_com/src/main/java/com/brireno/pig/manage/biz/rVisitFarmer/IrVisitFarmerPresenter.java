/*
 * Declares the one request the farmer return-visit form makes of its presenter: saving one
 * filled-in visit record.
 */
package com.brireno.pig.manage.biz.rVisitFarmer;

import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * Presenter的约定
 */
public interface IrVisitFarmerPresenter extends IPresenter<IrVisitFarmerView> {
    void saveRvisitFarmerData(RVisitFarmerData request);
}
