/*
 * Loads one page of purchase-plan entries for the query it is given, using the purchase data
 * loader. It forwards the page to the view on success and null on error, so the view's setData
 * handles both outcomes.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigPurchaseInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;

public class PpsecondPresenter extends AppBasePresenter<IPpsecondView> implements IPpsecondPresenter {
    private static final String TAG = "PpsecondPresenter";

    @Override
    public void getData(CurrentContractsFarmernInfoDto model) {
        PigPurchaseInteractor.PigPurchaseDatialDataLoader dataLoader = new PigPurchaseInteractor.PigPurchaseDatialDataLoader();
        loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<NextPPSInfo>>(this, dataLoader, model) {
            @Override
            public void onSuccess(PageResult<NextPPSInfo> data) {
                super.onSuccess(data);
                getView().setData(data);
            }

            @Override
            public void onError(Throwable t) {
                // Sending null first lets the view stop its refresh indicator and clear page 1
                // before the base error handling runs.
                getView().setData(null);
                super.onError(t);
            }
        });
    }
}
