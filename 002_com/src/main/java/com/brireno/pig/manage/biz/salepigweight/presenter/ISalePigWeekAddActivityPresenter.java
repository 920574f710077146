/*
 * Presenter contract for the weekly add screen: saving a week estimate, loading a batch's weeks,
 * and resolving a date to its week.
 */
package com.brireno.pig.manage.biz.salepigweight.presenter;

import com.brireno.pig.manage.biz.salepigweight.bean.req.ReqFarmerEventSalesEstimateWeekModel;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigWeekAddActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISalePigWeekAddActivityPresenter extends IPresenter<ISalePigWeekAddActivityView> {
    void saveWeekWeight(ReqFarmerEventSalesEstimateWeekModel data);
    void loadWeeksInfo(String batchId);
    void loadWeekByDate(String incomeDate);
}
