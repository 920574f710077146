/*
 * Fetches settlement records and passes them to the list view. getSettlementData wraps a
 * SettlementInteractor loader and the request in a LoadDataRunnable and hands it to loadData. On
 * success the page's objects go to setData. On error setData receives null, so the view shows its
 * error layout, and only then does the base error handling run.
 */
package com.brireno.pig.manage.biz.settlement.sFragment;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.SettlementInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementReqest;

public class sfPresenter extends AppBasePresenter<IsfView> implements IsfPresenter {
    private static final String TAG = sfPresenter.class.getSimpleName();


    @Override
    public void getSettlementData(FarmerSettlementReqest settlementReqest) {
        SettlementInteractor.GetSettementDataLoader loader = new SettlementInteractor.GetSettementDataLoader();
        loadData(new LoadDataRunnable<FarmerSettlementReqest, PageResult<FarmerSettlementExModel>>(this, loader,settlementReqest) {
            @Override
            public void onSuccess(PageResult<FarmerSettlementExModel> object) {
                super.onSuccess(object);
                // getObjects may be empty; setData treats an empty list and null the same way.
                getView().setData(object.getObjects());
            }
            @Override
            public void onError(Throwable e) {
                getView().setData(null);
                super.onError(e);
            }
        });
    }
}
