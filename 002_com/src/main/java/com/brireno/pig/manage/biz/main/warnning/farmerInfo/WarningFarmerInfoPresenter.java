/*
 * Saves a reply by running SaveMessageQuestionLoader with the request through the base presenter's
 * saveData, then reports the outcome to the view.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.alertinfo.SaveMessageQuestionRequest;

public class WarningFarmerInfoPresenter extends AppBasePresenter<IWarningFarmerInfoView> implements IWarningFarmerInfoPresenter {

    private static final String TAG = "WarningFarmerInfoPresenter";
    @Override
    public void saveMessageRequest(SaveMessageQuestionRequest request) {
        WarningInteractor.SaveMessageQuestionLoader loader = new WarningInteractor.SaveMessageQuestionLoader();
        saveData(new SaveDataRunnable<SaveMessageQuestionRequest, String>(this, loader, request){
            @Override
            public void onSuccess(ApiResult<String> result) {
                // The base callback runs first, and only then does the view show success and
                // close.
                super.onSuccess(result);
                getView().onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // setError re-enables the commit button so the user can retry after a failed save.
                getView().setError();
            }
        });
    }
}
