/*
 * Presenter for the follow-up screen. It loads the farmer status list through loadData and saves a
 * follow-up record through saveData. Each call wraps a loader from IntentionFarmerInteractor in a
 * runnable that calls its superclass handler before notifying the view.
 */
package com.brireno.pig.manage.biz.intentionFarmer.follow;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.IntentionFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerFollowUpRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerStatusData;

import java.util.List;

public class IntentionFarmerFollowPresenter extends AppBasePresenter<IIntentionFarmerFollowView>
        implements IIntentionFarmerFollowPresenter {
    private static final String TAG = "IntentionFarmerFollowPresenter";

    /**
     * No input is needed, so the runnable carries null. On failure the view still receives
     * setStatusData(null), so it can react to the missing list.
     */
    @Override
    public void getIntentionFarmerStatus(){
        IntentionFarmerInteractor.IntentionFarmerStatusDataLoader loader =
                new IntentionFarmerInteractor.IntentionFarmerStatusDataLoader();
        this.loadData(new LoadDataRunnable<Void,List<IntentionFarmerStatusData>>(this,loader,null){
            @Override
            public void onSuccess(List<IntentionFarmerStatusData> data) {
                super.onSuccess(data);
                getView().setStatusData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setStatusData(null);
            }
        });
    }

    /**
     * Only success reaches the view, through saveIntentionData. Errors go no further than the
     * SaveDataRunnable handler.
     */
    @Override
    public void saveIntentionFarmerData(IntentionFarmerFollowUpRequest request) {
        IntentionFarmerInteractor.SaveIntentionFarmerDataDataLoader loader =
                new IntentionFarmerInteractor.SaveIntentionFarmerDataDataLoader();

        this.saveData(new SaveDataRunnable<IntentionFarmerFollowUpRequest,String>(this,loader,request){
            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                getView().saveIntentionData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
