/*
 * Presenter contract for the monthly add screen; its single operation saves a monthly estimate and
 * answers through the view's save callbacks.
 */
package com.brireno.pig.manage.biz.salepigweight.presenter;

import com.brireno.pig.manage.biz.salepigweight.bean.req.ReqFarmerEventSalesEstimateMonthModel;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigMonthAddActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISalePigMonthAddActivityPresenter extends IPresenter<ISalePigMonthAddActivityView> {

    void saveMonthWeight(ReqFarmerEventSalesEstimateMonthModel data);
}
