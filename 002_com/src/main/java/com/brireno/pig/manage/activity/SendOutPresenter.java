/*
 * Runs the sales-out request for SaleOutActivity. getCurrentSendOut hands the dto and a
 * SendOutInteractor.SendOutLoader to loadData. The runnable's success and error callbacks run the
 * base handling first and then pass the outcome to the registered ResponseListener.
 */
package com.brireno.pig.manage.activity;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.SendOutInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IView;

public class SendOutPresenter extends AppBasePresenter<IView> {

    ResponseListener responseListener;

    /**
     * setResponseListener must be called before the load finishes, because both callbacks call the
     * listener without a null check.
     */
    public void getCurrentSendOut(CurrentWorkDetailDto data) {
        SendOutInteractor.SendOutLoader workLoader = new SendOutInteractor.SendOutLoader();
        loadData(new LoadDataRunnable<CurrentWorkDetailDto, CurrentSalesInfo>(this, workLoader, data, true) {
            @Override
            public void onSuccess(CurrentSalesInfo body) {
                // The base class's onSuccess runs before the listener is told.
                super.onSuccess(body);
                responseListener.response(body);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                responseListener.fail();
            }
        });
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * response gets the loaded result; fail takes no argument, so the error itself goes only to
     * the base onError.
     */
    public interface ResponseListener {
        void response(CurrentSalesInfo body);
        void fail();
    }
}
