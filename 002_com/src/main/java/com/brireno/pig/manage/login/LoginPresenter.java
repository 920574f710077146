/*
 * Turns the login screen's requests into background loads through LoginInteractor loaders and
 * reports the results back to the ILoginView. login packs account, password and code into a
 * LoginRequest. On a non-null result it resets the database helper when that helper is a
 * NewDBHelper, then reports success to the view and stores the account as a preference. On an
 * error it calls the view's setError so the user can retry. sendLoginCheckCode sends a
 * CheckCodeRequest and shows a code-sent message on success.
 */
package com.brireno.pig.manage.login;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.NewDBHelper;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.LoginRequest;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

/**
 * 登录
 */

public class LoginPresenter extends AppBasePresenter<ILoginView> implements ILoginPresenter {
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    public static final String PREF_NAME_ACCOUNT = "account";
    private static final String TAG = "LoginPresenter";

    @Override
    public void setHeadImg() {
    }

    @Override
    public void login(String name, String password, String checkNum) {
        final LoginInteractor.LoginInfoLoader loader = new LoginInteractor.LoginInfoLoader();
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccount(name);
        loginRequest.setPassword(password);
        loginRequest.setCode(checkNum);
        loadData(new LoadDataRunnable<LoginRequest, LoginInfo>(this, loader, loginRequest, true) {

            @Override
            public void onSuccess(LoginInfo result) {
                super.onSuccess(result);
                // A null result does nothing beyond the base success handling.
                if(result!=null){
                    IDBHelper db = Helpers.dBHelper();
                    if (db instanceof NewDBHelper) {
                        NewDBHelper newdb = (NewDBHelper) db;
                        // The reset happens before the view is told of success, so the next screen
                        // uses the reset helper.
                        newdb.resetNewDBHelper();
                    }
                    getView().showLoginSuccess(result);
                    // The account is saved under the "account" preference key after the success
                    // callback has already started MainActivity.
                    getView().addPreferenceData(PREF_NAME_ACCOUNT, result.getAccount());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Tells the view to accept another login tap after the base error handling has
                // run.
                getView().setError();
            }
        });

    }

    @Override
    public void sendLoginCheckCode(String name, String password) {
        final LoginInteractor.SendCodeLoader loader = new LoginInteractor.SendCodeLoader();
        CheckCodeRequest request = new CheckCodeRequest();
        request.setAccount(name);
        request.setPassword(password);
        request.setType("1");
        // Only success is overridden here, so errors go through the base handling alone.
        loadData(new RefreshDataRunnable<CheckCodeRequest, Void>(this, loader, request) {

            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                getView().showMsg(getView().getContext().getString(com.brireno.pig.manage.R.string.code_has_send));
            }
        });
    }
}
