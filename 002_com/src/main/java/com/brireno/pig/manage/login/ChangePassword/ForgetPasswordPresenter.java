/*
 * Sends a forgot-password request through ForgetPasswordInteractor's loader and reports the
 * outcome to a single ResponseListener. forgetPassword wraps the request in a RefreshDataRunnable
 * whose callbacks first run the base handling, then pass success or the error on to the listener;
 * loadData from AppBasePresenter runs it.
 */
package com.brireno.pig.manage.login.ChangePassword;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.ForgetPasswordInteractor;
import com.brireno.pig.manage.data.modelv1.ForgetPasswordReq;
import com.torradex.app.basic.androidboot.mvp.IView;

public class ForgetPasswordPresenter extends AppBasePresenter<IView> {

    /**
     * Set this with setResponseListener before calling forgetPassword, because both callbacks call
     * it without a null check.
     */
    ResponseListener responseListener;

    public void forgetPassword(ForgetPasswordReq req)
    {
        ForgetPasswordInteractor.ForgetPasswordLoader iLoader = new ForgetPasswordInteractor.ForgetPasswordLoader();
        RefreshDataRunnable<ForgetPasswordReq,Void> runnable = new RefreshDataRunnable<ForgetPasswordReq,Void>(this,iLoader,req){
            @Override
            public void onSuccess(Void modelDTO) {
                super.onSuccess(modelDTO);
                responseListener.response();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                responseListener.fail(error);
            }
        };
        loadData(runnable);
    }

    public interface ResponseListener {
        void response();
        void fail(Throwable error);
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
