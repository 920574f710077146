/*
 * Runs two code requests, checkCode and verifyCode, each through its own interactor loader wrapped
 * in a RefreshDataRunnable and run by loadData. Both share one ResponseListener, so its response
 * or fail callback does not say which of the two requests finished; a caller that issues both at
 * once cannot tell them apart.
 */
package com.brireno.pig.manage.login.ChangePassword;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckCodeInteractor;
import com.brireno.pig.manage.data.interactor.VerifyCodeInteractor;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest1;
import com.torradex.app.basic.androidboot.mvp.IView;

public class VerifyCodePresenter extends AppBasePresenter<IView> {

    /**
     * Must be set before either request completes, since the callbacks call it without a null
     * check.
     */
    ResponseListener responseListener;

    /**
     * Sends a CheckCodeRequest1 through CheckCodeInteractor; success carries no payload, hence the
     * Void result type.
     */
    public void checkCode(CheckCodeRequest1 request){

        CheckCodeInteractor.CheckCodeLoader iLoader = new CheckCodeInteractor.CheckCodeLoader();
        RefreshDataRunnable<CheckCodeRequest1,Void> runnable = new RefreshDataRunnable<CheckCodeRequest1,Void>(this,iLoader,request){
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

    /**
     * Same flow as checkCode, but with a CheckCodeRequest and VerifyCodeInteractor's loader.
     */
    public void verifyCode(CheckCodeRequest request) {
        VerifyCodeInteractor.VerifyLoader iLoader = new VerifyCodeInteractor.VerifyLoader();
        RefreshDataRunnable<CheckCodeRequest,Void> runnable = new RefreshDataRunnable<CheckCodeRequest,Void>(this,iLoader,request){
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
