/*
 * Carries out the screen's three requests. Each one builds its data loader, wraps it with the
 * request in a LoadDataRunnable and hands that to loadData. Every callback calls the base handler
 * first and then forwards the result to the view. When loading batches or transfer details fails,
 * the view receives null and shows its empty case. A delete counts as successful only when the
 * result code is 0 and the data is not "false"; success makes the view reload, and any other
 * result shows a failure message.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BalancesInteractor;
import com.brireno.pig.manage.data.interactor.TagBatchInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceModel;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;

import java.util.List;

public class BalanceListInfoPresenter extends AppBasePresenter<IBalanceListInfoView>
        implements IBalanceListInfoPresenter {
    private static final String TAG = BalanceListInfoPresenter.class.getSimpleName();


    @Override
    public void getBatchs(QueryBatchsRequest request) {
        final EventBaseInteractor.pactListDataLoader dataLoader = new EventBaseInteractor.pactListDataLoader();
        // The query takes the contract's uid set by the activity and returns that contract's
        // batches for the spinner.
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, dataLoader, request) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> batchs) {
                super.onSuccess(batchs);
                getView().setBatchs(batchs);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null sends the view to its "no batches found" message instead of leaving
                // it waiting.
                getView().setBatchs(null);
            }
        });
    }

    @Override
    public void getFeedingBalanceDetailList(BaseRequest request) {
        TagBatchInteractor.mFeedingBalanceDetailDataLoader dataLoaderList = new TagBatchInteractor.mFeedingBalanceDetailDataLoader();
        loadData(new LoadDataRunnable<BaseRequest, List<FeedingBalanceModel>>(this, dataLoaderList, request) {
            @Override
            public void onSuccess(List<FeedingBalanceModel> o) {
                super.onSuccess(o);
                getView().setFeedingBalanceDetail(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null makes the view clear its list, so a failed load shows no rows.
                getView().setFeedingBalanceDetail(null);
            }
        });
    }//获取饲料调拨详情

    @Override
    public void deleteBalance(DeleteStocktakingDto dto) {
        BalancesInteractor.deleteFeedingBalanceDataLoader dataLoader = new BalancesInteractor.
                deleteFeedingBalanceDataLoader();
        loadData(new LoadDataRunnable<DeleteStocktakingDto, ApiResult<String>>(this, dataLoader, dto) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // For example, code 0 with data "true" reloads the list. Code 0 with data "false",
                // or any code other than 0, shows "删除失败".
                if (result.getCode() == 0) {//成功
                    if ("false".equals(result.getData())) {//删除失败
                        getView().showMsg("删除失败");
                    } else {
                        getView().setDeleteMsg("删除成功.");
                    }
                } else {
                    getView().showMsg("删除失败");
                }


            }
        });
    }//删除饲料调拨


}
