/*
 * Presenter that fetches two kinds of data for the sell-plan list screen and hands each result to
 * its view: batch profiles for a spinner, and one page of launch plans. Each request builds a
 * fresh loader, wraps it with the request in a runnable bound to this presenter, and passes that
 * runnable to the inherited loadData. The runnable's onSuccess runs the base callback first and
 * then pushes the response to the view.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellPlanList;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.LoadDatabaseDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkListPlanInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;

import java.util.List;

public class SellPlanListPresenter extends AppBasePresenter<ISellPlanListView> implements ISellPlanListPresenter {
    private static final String TAG = "SellPlanListPresenter";

    @Override
    public void loadPactListData(QueryBatchsRequest queryBatchsRequest) {

        // A new loader is created on every call rather than kept in a field.
        EventBaseInteractor.pactListDataLoader mLoader = new EventBaseInteractor.pactListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, mLoader, queryBatchsRequest) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> response) {
                super.onSuccess(response);
                getView().setSpinnerData(response);
            }

        });
    }

    @Override
    public void loadData(QueryLaunchplansDto request) {
        MyWorkListPlanInteractor.MyWorkSellPlanLoader loader = new MyWorkListPlanInteractor.MyWorkSellPlanLoader();
        // This resolves to the inherited loadData that takes a runnable, not to this method,
        // because the argument type differs; unlike the batch request, the wrapper here is
        // LoadDatabaseDataRunnable.
        loadData(new LoadDatabaseDataRunnable<QueryLaunchplansDto, PageResult<LaunchPlansExModel>>(this, loader, request) {
            @Override
            public void onSuccess(PageResult<LaunchPlansExModel> response) {
                super.onSuccess(response);
                getView().setData(response);
            }
        });
    }
}
