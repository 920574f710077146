/*
 * Carries the transfer screen's three requests. Each method wraps a loader and its request in a
 * LoadDataRunnable passed to the base loadData, and on success calls the base onSuccess before
 * handing the result to the view. Transfer pages go to setColumnList, the contract's batches go to
 * setPiciDetail, and delete outcomes go to showDeleteMsg or a failure message.
 */
package com.brireno.pig.manage.biz.inputColumn;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.request.QueryEventTransferDto;

import java.util.List;

public class InputColumnPresenter extends AppBasePresenter<IInputColumnView> implements IInputColumnPresenter {
    private static final String TAG = "InputColumnPresenter";

    @Override
    public void getColumnDetail(QueryEventTransferDto queryEventTransferDto) {
        // Batch and page size come from the caller's dto, and the view decides whether to clear or
        // append.
        PigpenInteractior.LoadCoulmnListLoader loader = new PigpenInteractior.LoadCoulmnListLoader();
        loadData(new LoadDataRunnable<QueryEventTransferDto, PageResult<FarmerEventTransferExModel>>(this, loader, queryEventTransferDto) {
            @Override
            public void onSuccess(PageResult<FarmerEventTransferExModel> farmerEventTransferExModelPageResult) {
                super.onSuccess(farmerEventTransferExModelPageResult);
                getView().setColumnList(farmerEventTransferExModelPageResult);
            }
        });
    }

    @Override
    public void getPiciDetail(String pactId) {
        EventBaseInteractor.pactListDataLoader pactListDataLoader = new EventBaseInteractor.pactListDataLoader();
        QueryBatchsRequest queryBatchsRequest = new QueryBatchsRequest();
        // Batches are queried by contract id, which is either the activity's contract uid or its
        // fixed fallback id.
        queryBatchsRequest.setContractID(pactId);
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>
                (this, pactListDataLoader, queryBatchsRequest) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> list) {
                super.onSuccess(list);
                getView().setPiciDetail(list);
            }
        });
    }

    @Override
    public void deleteEvent(DeleteEevntDto deleteEevntDto) {
        EventBaseInteractor.DeleteEventLoader deleteEventLoader = new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this, deleteEventLoader, deleteEevntDto) {
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                super.onSuccess(apiResult);
                // A delete counts as done only when the code is 0 and the data is not the string
                // "false". For example, code 0 with data "true" or null reaches showDeleteMsg,
                // while any non-zero code shows the failure text.
                if (apiResult.getCode() == 0) {
                    if ("false".equals(apiResult.getData())) {
                        getView().showMsg("删除失败");
                    } else {
                        getView().showDeleteMsg();
                    }
                } else {
                    getView().showMsg("删除失败");
                }
            }
        });
    }
}
