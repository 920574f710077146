/*
 * Loads the plan summary for the request in the background, then gives the result to the view.
 * Each call creates a plan-data loader and wraps it, the request and the presenter in a
 * LoadDataRunnable. That runnable is passed to loadData. On success, the result's data goes to
 * setPlanData.
 */
package com.brireno.pig.manage.biz.main.mywork.plan;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanServiceDto;

public class MyWorkPlanPresenter extends AppBasePresenter<IMyWorkPlanView> implements IMyWorkPlanPresenter  {

    private static final String TAG = MyWorkPlanPresenter.class.getSimpleName();
    @Override
    public void loadPlanData(NextWorkPlanServiceDto dto) {
        // A new loader is created for every request; nothing is kept between calls.
        MyWorkInteractor.getPlanDataLoader dataLoader=new MyWorkInteractor.getPlanDataLoader();
        loadData(new LoadDataRunnable<NextWorkPlanServiceDto, ApiResult<NextWorkPlanInfo>>(this, dataLoader, dto,false) {
            @Override
            public void onSuccess(ApiResult<NextWorkPlanInfo> nextWorkPlanInfoApiResult) {
                // The base success handling runs before the data is passed to the view.
                super.onSuccess(nextWorkPlanInfoApiResult);
                // getData() may be null; setPlanData ignores a null result, so the view keeps its
                // previous values.
                getView().setPlanData(nextWorkPlanInfoApiResult.getData());
            }
        });
    }
}
