/*
 * Sends a change-password request through ChangePasswordInteractor's loader, wrapped in a
 * RefreshDataRunnable and run by the base presenter's loadData. When the load finishes, the
 * runnable's success or error hook first calls the superclass handling and then hands the outcome
 * to the single ResponseListener set on the presenter.
 */
package com.brireno.pig.manage.login.ChangePassword;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.ChangePasswordInteractor;
import com.brireno.pig.manage.data.modelv1.ChangePasswordRequest;
import com.torradex.app.basic.androidboot.mvp.IView;

public class ChangePasswordPresenter extends AppBasePresenter<IView> {
    /**
     * Has to be set before the load completes, because both callbacks call it with no null check.
     */
    ResponseListener responseListener;
    public void changePassword(ChangePasswordRequest request){
        ChangePasswordInteractor.ChangePasswordLoader changePasswordLoader =
                new ChangePasswordInteractor.ChangePasswordLoader();
        // The request is handed to the runnable with the loader; the result type is Void, so
        // success carries no data to the listener.
        this.loadData(new RefreshDataRunnable<ChangePasswordRequest,Void>(
                this,changePasswordLoader,request
        ){
            @Override
            public void onSuccess(Void object) {
                // The base handling runs before the listener, on success and on error alike.
                super.onSuccess(object);
                responseListener.response();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                responseListener.fail(e);
            }
        });
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * The callback contract shared by both password activities: response reports success, fail
     * passes on the error, whose message they show.
     */
    public interface ResponseListener{
        void response();
        void fail(Throwable msg);
    }
}
