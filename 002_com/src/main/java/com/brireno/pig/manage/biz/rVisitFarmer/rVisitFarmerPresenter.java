/*
 * Saves one visit record through the base presenter's saveData, using an IntentionFarmerInteractor
 * save loader. When the save succeeds, the view's saveRVisitData runs, which confirms and clears
 * the form. On failure only the base error handling runs, and the form keeps its input.
 */
package com.brireno.pig.manage.biz.rVisitFarmer;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.IntentionFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;

public class rVisitFarmerPresenter extends AppBasePresenter<IrVisitFarmerView> implements IrVisitFarmerPresenter {

    private static final String TAG = rVisitFarmerPresenter.class.getSimpleName();

    @Override
    public void saveRvisitFarmerData(RVisitFarmerData request) {
        IntentionFarmerInteractor.SaveRVisitFarmerDataDataLoader dataLoader = new IntentionFarmerInteractor.SaveRVisitFarmerDataDataLoader();
        saveData(new SaveDataRunnable<RVisitFarmerData, String>(this, dataLoader, request) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // The ApiResult payload is not read; success alone triggers the view callback.
                getView().saveRVisitData();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
