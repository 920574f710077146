/*
 * Turns each screen request into a LoadDataRunnable that pairs a loader with its request and hands
 * it to the base loadData. Each runnable's onSuccess first calls the base handler and then passes
 * the result to the view. Batch lists go to setSpinnerData, record pages go to setData, and delete
 * results become a short message.
 */
package com.brireno.pig.manage.biz.history.immuneinfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;

import java.util.List;

public class HistoryImmuneInfoPresenter extends AppBasePresenter<IHistoryImmuneInfoView> implements IHistoryImmuneInfoPresenter {
    private static final String TAG = HistoryImmuneInfoPresenter.class.getSimpleName();

    @Override
    public void loadImmuneDetailData(QueryCheckDetailRequest request) {

        // A new loader is created on every call, so requests share no loader state.
        CheckInteractor.ImmuneDetailDataLoader loader = new CheckInteractor.ImmuneDetailDataLoader();
        LoadDataRunnable<QueryCheckDetailRequest, PageResult<ImmuneListInfoModel>> runnable = new LoadDataRunnable<QueryCheckDetailRequest, PageResult<ImmuneListInfoModel>>(this, loader, request) {
            @Override
            public void onSuccess(PageResult<ImmuneListInfoModel> response) {
                super.onSuccess(response);
                // The page, possibly null, goes straight to setData, which handles null and empty
                // pages.
                getView().setData(response);
            }
        };
        loadData(runnable);
    }

    @Override
    public void loadPactListData(QueryBatchsRequest request) {
        EventBaseInteractor.pactListDataLoader loader = new EventBaseInteractor.pactListDataLoader();
        LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>> runnable = new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, loader, request) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> porkerBatchProfilesModels) {
                super.onSuccess(porkerBatchProfilesModels);
                // The view's spinner fill also handles a null or empty list by showing a
                // placeholder.
                getView().setSpinnerData(porkerBatchProfilesModels);
            }
        };
        loadData(runnable);
    }

    @Override
    public void deleteImmuneEvent(DeleteEevntDto dto) {

        EventBaseInteractor.DeleteEventLoader loader = new EventBaseInteractor.DeleteEventLoader();
        LoadDataRunnable<DeleteEevntDto, ApiResult<String>> runnable = new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this,loader,dto) {
            @Override
            public void onSuccess(ApiResult<String> response) {
                super.onSuccess(response);
                // A result code of 0 counts as success and any other code as failure. In both
                // cases only a message is shown and no list is reloaded.
                if (response.getCode() == 0 ){
                    getView().showMsg("删除成功");
                }else{
                    getView().showMsg("删除失败");
                }
            }
        };
        loadData(runnable);
    }
}
