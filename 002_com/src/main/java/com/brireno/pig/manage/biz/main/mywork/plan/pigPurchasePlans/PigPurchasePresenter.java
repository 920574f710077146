/*
 * Loads current receives for the purchase screen. getData pairs the request DTO with a new
 * PigPurchaseDataLoader in a LoadDataRunnable and passes it to the base class's loadData. The
 * result is forwarded to the view.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigPurchaseInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;

public class PigPurchasePresenter extends AppBasePresenter<IPigPurchaseView> implements IPigPurchasePresenter{

    private static final String TAG = "PigPurchasePresenter";

    @Override
    public void getData(NextWorkPlanDetailServiceDto nextWorkPlanDetailServiceDto) {
        PigPurchaseInteractor.PigPurchaseDataLoader iDataLoader = new PigPurchaseInteractor.PigPurchaseDataLoader();
        loadData(new LoadDataRunnable<NextWorkPlanDetailServiceDto,CurrentReceivesInfo>(this,iDataLoader,nextWorkPlanDetailServiceDto){

            @Override
            public void onSuccess(CurrentReceivesInfo data) {
                super.onSuccess(data);
                // Runs after the base success handling and passes the loaded data to the view's
                // setData.
                getView().setData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base handling runs on error; the view is not given any data.
                super.onError(e);
            }
        });
    }
}
