/*
 * Runs the feeding balance screen's three server calls and hands the results back to the view.
 * Each call wraps a loader from TagBatchInteractor in a runnable that loadData executes. After the
 * base success handling runs, target batches go to initTagBatchs and feed balances go to
 * initFeedBalance. A successful save is reported through showUploadMsg, and a failed save through
 * setError.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.TagBatchInteractor;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.test.MBalance;

import java.util.List;

public class FeedingBalancesPresenter extends AppBasePresenter<IFeedingBalancesView> implements IFeedingBalancesPresenter {
    private static final String TAG = "FeedingBalancesPresenter";

    @Override
    public void loadTagBatchs(MTagBatchDto request) {
        TagBatchInteractor.tagBatchsDataLoader loader = new TagBatchInteractor.tagBatchsDataLoader();
        LoadDataRunnable<MTagBatchDto, List<MTagBatch>> loadRunnable = new LoadDataRunnable<MTagBatchDto, List<MTagBatch>>(this, loader, request) {
            @Override
            public void onSuccess(List<MTagBatch> result) {
                super.onSuccess(result);
                // The list may be null; the view treats null as no batches found.
                getView().initTagBatchs(result);
            }

            @Override
            public void onError(Throwable e) {
                // Load errors get only the base handling; the view is not told about them.
                super.onError(e);
            }
        };
        loadData(loadRunnable);
    }

    @Override
    public void getFeedingBalanceList(BaseRequest request) {
        TagBatchInteractor.mFeedingBalanceDataLoader loader = new TagBatchInteractor.mFeedingBalanceDataLoader();
        LoadDataRunnable<BaseRequest, List<MBalance>> loadRunnable = new LoadDataRunnable<BaseRequest, List<MBalance>>(this, loader, request) {
            @Override public void onSuccess(List<MBalance> result) {
                super.onSuccess(result);
                getView().initFeedBalance(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        loadData(loadRunnable);
    }

    @Override
    public void saveBalanceInfo(MBalanceInfoDto request) {
        TagBatchInteractor.saveFeedingBalanceInfoDataLoader loader = new TagBatchInteractor.saveFeedingBalanceInfoDataLoader();
        // The save result's payload is not read; success only triggers the message.
        SaveDataRunnable<MBalanceInfoDto, String> saveRunnable = new SaveDataRunnable<MBalanceInfoDto, String>(this, loader, request) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                getView().showUploadMsg("添加成功.");
            }

            @Override
            public void onError(Throwable e) {
                // Instead of the base error handling, the progress state is turned off here and
                // the raw error message goes to setError, which re-enables submitting and detects
                // the over-budget JSON.
                showAsyncRunnableState(false);
                getView().setError(e.getMessage());
            }
        };
        loadData(saveRunnable);
    }
}
