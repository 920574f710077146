/*
 * Loads inspection data for the screen. getData wraps the request string and an interactor loader
 * in a LoadDataRunnable and hands it to the base class's loadData; on success it runs the base
 * success handling, then forwards the result to the view's setData.
 */
package com.brireno.pig.manage.biz.examination.daily;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.InspectionDailyIteractor;
import com.brireno.pig.manage.data.model.InspectionDailyData;

public class InspectionDailyPresenter extends AppBasePresenter<IinspectionDailyView> implements IinspectionDailyPresenter {
    @Override
    public void getData(String request) {
        InspectionDailyIteractor.GetDataLoader loader = new InspectionDailyIteractor.GetDataLoader();
        LoadDataRunnable<String, InspectionDailyData> runnable = new LoadDataRunnable<String, InspectionDailyData>(this, loader, request) {
            @Override
            public void onSuccess(InspectionDailyData data) {
                super.onSuccess(data);
                getView().setData(data);
            }
        };
        loadData(runnable);
    }
}
