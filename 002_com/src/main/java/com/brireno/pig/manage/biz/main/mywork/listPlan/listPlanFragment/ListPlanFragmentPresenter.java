/*
 * Turns view requests into background loads. Each method builds a loader from
 * MyWorkListPlanInteractor, wraps it with the request DTO in a LoadDatabaseDataRunnable, and hands
 * that runnable to the base presenter's loadData. Results come back through the runnable's
 * callbacks, which pass them on to the attached view.
 */
package com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanFragment;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDatabaseDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkListPlanInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.sell.AuditLaunchPlanServiceDto;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;

public class ListPlanFragmentPresenter extends AppBasePresenter<IListPlanFragmentView> implements IListPlanFragmentPresenter{
    private static final String TAG = "ListPlanFragmentPresenter";


    @Override
    public void loadData(QueryLaunchplansDto dto) {
        MyWorkListPlanInteractor.MyWorkSellPlanLoader mLoader = new MyWorkListPlanInteractor.MyWorkSellPlanLoader();
        loadData(new LoadDatabaseDataRunnable<QueryLaunchplansDto, PageResult<LaunchPlansExModel>>(this, mLoader, dto) {
            @Override
            public void onSuccess(PageResult<LaunchPlansExModel> result) {
                super.onSuccess(result);
                // Runs after the base success handler; the page is given to the view, which
                // appends it to its list.
                getView().setData(result);
            }
        });
    }

    @Override
    public void auditLaunchPlan(AuditLaunchPlanServiceDto dto) {
        MyWorkListPlanInteractor.AuditLaunchPlanLoader mLoader = new MyWorkListPlanInteractor.AuditLaunchPlanLoader();
        loadData(new LoadDatabaseDataRunnable<AuditLaunchPlanServiceDto, ApiResult<String>>(this, mLoader, dto) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // On success the view re-enables approval and reloads from page one.
                getView().auditOK();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors also call auditOK, so the view re-enables approval and reloads page one
                // whether or not the audit went through.
                getView().auditOK();
            }
        });
    }
}
