/*
 * Runs the screen's three remote queries through loadData, each with a LoadDataRunnable built from
 * a data loader and a request, and forwards the outcome to the view. Errors from the batch and
 * transfer-list queries are passed on as null, which the view treats like an empty result. The
 * setting query forwards only successes.
 */
package com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigTransferInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;

import java.util.List;

public class PigTransfeListInfoPresenter extends AppBasePresenter<IPigTransfeListInfoView> implements IPigTransfeListInfoPresenter {

    private static final String TAG = "PigTransfeListInfoPresenter";

    @Override
    public void getBatchs(QueryBatchsRequest queryBatchsRequest) {
        // Batches come from the contract list loader in EventBaseInteractor, keyed by the
        // request's contract id.
        EventBaseInteractor.pactListDataLoader pactListDataLoader = new EventBaseInteractor.pactListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, pactListDataLoader, queryBatchsRequest) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> models) {
                super.onSuccess(models);
                getView().setBatchs(models);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null makes the view show its no-batch message and keep its current
                // spinner items.
                getView().setBatchs(null);
            }
        });
    }

    @Override
    public void getPigTransferListInfo(PigTransferListRequest request) {
        PigTransferInteractor.PigTransferListInfoDataLoader loader = new PigTransferInteractor.PigTransferListInfoDataLoader();
        loadData(new LoadDataRunnable<PigTransferListRequest, List<PigTransferInfoDto>>(this, loader, request) {
            @Override
            public void onSuccess(List<PigTransferInfoDto> list) {
                super.onSuccess(list);
                getView().setPigTransfer(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null clears the displayed transfer list.
                getView().setPigTransfer(null);
            }
        });
    }

    @Override
    public void queryTransferGroupSettingService(String farmerUid) {
        PigTransferInteractor.QueryTransferGroupSettingServiceDataLoader loader = new PigTransferInteractor.QueryTransferGroupSettingServiceDataLoader();
        loadData(new LoadDataRunnable<String, Boolean>(this, loader, farmerUid) {
            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // The Boolean result directly sets whether the add-to-farmer button is enabled.
                getView().setButtonEnabele(result);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the button keeps whatever enabled state it had.
                super.onError(e);
            }
        });
    }
}
