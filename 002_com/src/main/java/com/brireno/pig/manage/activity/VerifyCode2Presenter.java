/*
 * Presenter that sends a code-check request through CheckCodeInteractor's loader and reports the
 * outcome to one registered ResponseListener. Call setResponseListener before checkCode's result
 * arrives, because both callbacks call the listener directly.
 */
package com.brireno.pig.manage.activity;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckCodeInteractor;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest1;
import com.torradex.app.basic.androidboot.mvp.IView;

public class VerifyCode2Presenter extends AppBasePresenter<IView> {

    ResponseListener responseListener;

    public void checkCode(CheckCodeRequest1 param) {
        CheckCodeInteractor.CheckCodeLoader load = new CheckCodeInteractor.CheckCodeLoader();
        // The runnable pairs the loader with the request. Its base success or error handling runs
        // first, then the listener is told.
        loadData(new RefreshDataRunnable<CheckCodeRequest1, Void>(this, load, param) {
            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                responseListener.response();
            }

            @Override
            public void onError(Throwable re) {
                super.onError(re);
                responseListener.fail(re);
            }
        });
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * The result type is Void, so response() carries no data; fail() gets the same throwable that
     * onError received.
     */
    public interface ResponseListener {
        void response();

        void fail(Throwable re);
    }

}
