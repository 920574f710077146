/*
 * Loads one page of batch rows for the list screen. loadData wraps the query and a
 * MyWorkListPlanInteractor loader in a LoadDatabaseDataRunnable and hands it to the base
 * presenter's loadData; a successful result is pushed to the view's setData.
 */
package com.brireno.pig.manage.biz.parter.data.listPlan;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDatabaseDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkListPlanInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;

public class ListPlanPresenter extends AppBasePresenter<IListPlanView> implements IListPlanPresenter {

    private static final String TAG = "ListPlanPresenter";

    @Override
    public void loadData(QueryWaitSaleBatchsDto modelReceive) {
        MyWorkListPlanInteractor.MyWorkListPlanReadyLoader mLoader = new MyWorkListPlanInteractor.MyWorkListPlanReadyLoader();
        LoadDatabaseDataRunnable<QueryWaitSaleBatchsDto, PageResult<WaitSalesBatchInfo>> r = new LoadDatabaseDataRunnable<QueryWaitSaleBatchsDto, PageResult<WaitSalesBatchInfo>>(this, mLoader, modelReceive) {

            @Override
            public void onSuccess(PageResult<WaitSalesBatchInfo> models) {
                // The base onSuccess runs first, then the page reaches the view; a result that
                // never succeeds never reaches setData.
                super.onSuccess(models);
                getView().setData(models);
            }
        };
        // This calls the inherited loadData overload that takes the runnable; it is not a
        // recursive call to this method.
        loadData(r);
    }
}
