/*
 * Presenter that runs the material screen's two loads in the background and forwards each result
 * to the matching setData method of the view. Both calls wrap a loader and a request in a
 * LoadDataRunnable handed to loadData. onSuccess calls the base handler first and then passes the
 * result to the view.
 */
package com.brireno.pig.manage.biz.historyFeed.material;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FeedInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.data.modelv1.material.UsedFeedsDetailRequest;

import java.util.List;

public class MaterialPresenter extends AppBasePresenter<IMaterialView> implements IMaterialPresenter {
    private static final String TAG = "MaterialPresenter";

    /**
     * Builds a used-feeds detail request for the given batch id. The resulting MaterialHistoryData
     * goes to setData(MaterialHistoryData).
     */
    @Override
    public void loadUserFeedsDetailData(String batchId) {
        FeedInteractor.UsedFeedsDetailListLoader feedsDetailListLoader = new FeedInteractor.UsedFeedsDetailListLoader();
        UsedFeedsDetailRequest request = new UsedFeedsDetailRequest();
        request.setBatchId(batchId);
        loadData(new LoadDataRunnable<UsedFeedsDetailRequest, MaterialHistoryData>(this, feedsDetailListLoader, request) {
            @Override
            public void onSuccess(MaterialHistoryData results) {
                super.onSuccess(results);
                getView().setData(results);
            }
        });
    }

    @Override
    public void loadFeedData(BatchRequest request) {
        // Does nothing without a request or a contract id. Only the contract id is copied into the
        // batch query, and the farm id set by the fragment is not passed on.
        if (request != null && request.getContractId() != null) {
            EventBaseInteractor.pactListDataLoader dataLoader = new EventBaseInteractor.pactListDataLoader();
            QueryBatchsRequest pactRequest = new QueryBatchsRequest();
            pactRequest.setContractID(request.getContractId());
            loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, dataLoader, pactRequest) {
                @Override
                public void onSuccess(List<PorkerBatchProfilesModel> results) {
                    super.onSuccess(results);
                    // The batch profiles go to setData(List), which fills the fragment's batch
                    // spinner.
                    getView().setData(results);
                }
            });
        }
    }
}
