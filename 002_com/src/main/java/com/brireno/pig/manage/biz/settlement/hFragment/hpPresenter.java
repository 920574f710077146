/*
 * Loads a page of batch profiles by giving a BatchListInfoDataLoader and the request to the base
 * class's loadData. It then passes the outcome to the view: the page on success, null on error.
 */
package com.brireno.pig.manage.biz.settlement.hFragment;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;

public class hpPresenter extends AppBasePresenter<IhpView> implements IhpPresenter{
    private static final String TAG="hpPresenter";

    @Override
    public void getBatchListInfoData(QueryBatchsRequest request) {
        EventBaseInteractor.BatchListInfoDataLoader loader = new EventBaseInteractor.BatchListInfoDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest, PageResult<PorkerBatchProfilesExModel>>(this,loader,request) {
            @Override
            public void onSuccess(PageResult<PorkerBatchProfilesExModel> result) {
                super.onSuccess(result);
                // The base success handling runs before the view receives the page.
                getView().setData(result);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets null first, so setData finishes its refresh indicators, and then
                // the base error handling runs.
                getView().setData(null);
                super.onError(e);
            }
        });

    }
}
