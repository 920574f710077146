/*
 * Turns each view request into a LoadDataRunnable that pairs a loader with the request, and passes
 * it to the base class's loadData(runnable). On success the result goes to the view: batch lists
 * to setSpinnerData, pages of sales records to setData.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellList;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.SellPigInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;

import java.util.List;

public class SellListPresenter extends AppBasePresenter<ISellListView> implements ISellListPresenter {
    private static final String TAG = "SellListPresenter";

    @Override
    public void loadPactListData(QueryBatchsRequest request) {
        EventBaseInteractor.pactListDataLoader loader = new EventBaseInteractor.pactListDataLoader();
        LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>> loadDataRunnable = new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, loader, request) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> result) {
                // The base runnable's own success handling runs before the batches reach the view.
                super.onSuccess(result);
                getView().setSpinnerData(result);
            }
        };
        // This is the inherited loadData that takes a runnable, not one of the request methods
        // declared here.
        loadData(loadDataRunnable);
    }

    @Override
    public void loadData(QueryCheckDetailRequest request) {
        SellPigInteractor.HistorySellListLoader loader = new SellPigInteractor.HistorySellListLoader();
        LoadDataRunnable<QueryCheckDetailRequest, PageResult<FarmerEventSalesExModel>> loadDataRunnable = new LoadDataRunnable<QueryCheckDetailRequest, PageResult<FarmerEventSalesExModel>>(this, loader, request) {
            @Override
            public void onSuccess(PageResult<FarmerEventSalesExModel> result) {
                // super.onSuccess runs first here as well; setData then closes the list's refresh
                // indicator and appends the page.
                super.onSuccess(result);
                getView().setData(result);
            }
        };
        // This resolves to the base class's loadData(runnable), not a recursive call to
        // loadData(QueryCheckDetailRequest), because the argument is a runnable.
        loadData(loadDataRunnable);
    }
}
