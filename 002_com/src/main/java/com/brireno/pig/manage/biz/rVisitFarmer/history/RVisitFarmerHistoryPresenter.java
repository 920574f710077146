/*
 * Runs the history screen's two requests through the base presenter's loadData, each with its own
 * IntentionFarmerInteractor loader, and forwards the outcome to the view. A successful load hands
 * the page to the view. A failed load hands null, so the view clears its list.
 */
package com.brireno.pig.manage.biz.rVisitFarmer.history;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.IntentionFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;

public class RVisitFarmerHistoryPresenter extends AppBasePresenter<IRVisitFarmerHistoryView> implements IRVisitFarmerHistoryPresenter {

    private static final String TAG = RVisitFarmerHistoryPresenter.class.getSimpleName();

    @Override
    public void loadRVisitFarmerHistory(IntentionFarmerHistoryReq request) {
        IntentionFarmerInteractor.RVisitFarmerHistoryDataLoader dataLoader = new IntentionFarmerInteractor.RVisitFarmerHistoryDataLoader();
        loadData(new LoadDataRunnable<IntentionFarmerHistoryReq, PageResult<RVisitFarmerData>>(this, dataLoader, request) {
            @Override
            public void onSuccess(PageResult<RVisitFarmerData> resp) {
                // The base runnable's success handling runs before the view is updated.
                super.onSuccess(resp);
                getView().setRVisitFarmerHistory(resp);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().setRVisitFarmerHistory(null);
            }
        });
    }

    @Override
    public void deleteRVisit(String s) {
        // On success the loader's string result goes to the view, which reloads the list; on error
        // only the base handling runs, so the list is not refreshed.
        IntentionFarmerInteractor.RVisitFarmerDeleteDataLoader dataLoader = new IntentionFarmerInteractor.RVisitFarmerDeleteDataLoader();
        loadData(new LoadDataRunnable<String, String>(this, dataLoader, s) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                getView().deleteRVisit(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
