/*
 * Loads intention-farmer history through IntentionFarmerInteractor's history data loader and hands
 * each successful page to the view. The request and loader are wrapped in a LoadDataRunnable whose
 * callbacks route results back, and that runnable is then passed to the base presenter's loadData.
 */
package com.brireno.pig.manage.biz.intentionFarmer.history;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.IntentionFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.brireno.pig.manage.data.modelv1.PageResult;

public class IntentionFarmerHistoryPresenter extends AppBasePresenter<IIntentionFarmerHistoryView> implements IIntentionFarmerHistoryPresenter {

    private static final String TAG = "IntentionFarmerHistoryPresenter";

    @Override
    public void loadIntentionFarmerHistory(IntentionFarmerHistoryReq req) {
        IntentionFarmerInteractor.IntentionFarmerHistoryDataLoader dataloader =
                new IntentionFarmerInteractor.IntentionFarmerHistoryDataLoader();
        LoadDataRunnable<IntentionFarmerHistoryReq, PageResult<IntentionFarmerHistoryDto>> dataRunnable =
                new LoadDataRunnable<IntentionFarmerHistoryReq, PageResult<IntentionFarmerHistoryDto>>(this, dataloader, req) {
                    @Override
                    public void onSuccess(PageResult<IntentionFarmerHistoryDto> result) {
                        super.onSuccess(result);
                        IntentionFarmerHistoryPresenter.this.getView().setIntentionFarmerHistory(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
        };

        loadData(dataRunnable);
    }
}
