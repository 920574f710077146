/*
 * Turns the screen's two requests into background loads. Each builds a request object and hands
 * it, with a loader, to loadData through a LoadDataRunnable. On success it passes the result to
 * the matching setData overload of the view. The batch list comes first, driven by the contract
 * id. The consumption of a batch follows once the view selects one.
 */
package com.brireno.pig.manage.biz.history.material;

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

public class MaterialUsedPresenter extends AppBasePresenter<IMaterialUsedView> implements IMaterialUsedPresenter {
    private static final String TAG="MaterialUsedPresenter";

    @Override
    public void loadUserFeedsDetailData(String batchId) {
        FeedInteractor.UsedFeedsDetailListLoader usedFeedsListLoader = new FeedInteractor.UsedFeedsDetailListLoader();
        UsedFeedsDetailRequest usedFeedsDetailRequest = new UsedFeedsDetailRequest();
        usedFeedsDetailRequest.setBatchId(batchId);


        // The runnable's type parameters pair the batch-id request with MaterialHistoryData, which
        // routes the result to the chart-and-list overload of setData. The base onSuccess runs
        // before the view gets the data.
        loadData(new LoadDataRunnable<UsedFeedsDetailRequest, MaterialHistoryData>(this, usedFeedsListLoader, usedFeedsDetailRequest) {

            @Override
            public void onSuccess(MaterialHistoryData data) {
                super.onSuccess(data);
                getView().setData(data);
            }
        });
    }

    @Override
    public void loadFeedData(BatchRequest request) {
        // Without a request or a contract id nothing is loaded, and the view gets no callback from
        // here.
        if (request==null||request.getContractId()==null){
            return;
        }

        EventBaseInteractor.pactListDataLoader pactDataLoader = new EventBaseInteractor.pactListDataLoader();
        QueryBatchsRequest queryBatchsRequest = new QueryBatchsRequest();
        queryBatchsRequest.setContractID(request.getContractId());

        // Here the result type is a list of batch profiles, so the view's setData(List) overload
        // fills the spinner; the base onSuccess again runs first.
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, pactDataLoader, queryBatchsRequest) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> list) {
                super.onSuccess(list);
                getView().setData(list);
            }
        });

    }


}
