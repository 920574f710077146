/*
 * Loads the splash screen's data and hands it to the view. checkUpdate fetches version data
 * through CheckUpdateLoader and reports it with setData, while getLoginInfo reads the stored
 * account and either reports null at once or loads the login info for it. Both requests are passed
 * to the base presenter's loadData.
 */
package com.brireno.pig.manage.biz.guide;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.DataBaseRunnable;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.ISplashInteractor;
import com.brireno.pig.manage.data.interactor.LoginInteractor;
import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.LoginRequest;

public class SplashPresenter extends AppBasePresenter<ISplashView> implements ISplashPresenter {
    private static final String TAG = "SplashPresenter";
    @Override
    public void checkUpdate(String versionCode) {
        CheckUpdateLoader dataLoader = new CheckUpdateLoader();
        RefreshDataRunnable<String, VersionData> refreshDataRunnable = new RefreshDataRunnable<String, VersionData>(this, dataLoader, versionCode) {
            @Override
            public void onSuccess(VersionData versionData) {
                super.onSuccess(versionData);
                getView().setData(versionData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error is reported as null, so the view takes its no-version path and the
                // splash still goes on.
                getView().setData(null);
            }
        };
        refreshDataRunnable.setStartTask(false);
        loadData(refreshDataRunnable);
    }

    @Override
    public void getLoginInfo() {
        String account = getView().getPreferenceString("account");
        // With no stored account, no request is made and the view receives null, which it treats
        // as not logged in.
        if (account == null || "".equals(account)) {
            getView().setLoginInfo(null);
        } else {
            LoginRequest request = new LoginRequest();
            request.setAccount(account);
            LoginInteractor.LoginInfoLoader dataLoader = new LoginInteractor.LoginInfoLoader();
            DataBaseRunnable<LoginRequest, LoginInfo> dataBaseRunnable = new DataBaseRunnable<LoginRequest, LoginInfo>(this, dataLoader, request, true) {
                @Override
                public LoginInfo doBackground() {
                    return super.doBackground();
                }

                @Override
                public void postExecute(LoginInfo loginInfo) {
                    super.postExecute(loginInfo);
                    // The result, which may be null, is passed to setLoginInfo after the base
                    // postExecute runs.
                    getView().setLoginInfo(loginInfo);
                }
            };
            loadData(dataBaseRunnable);
        }
    }

    class CheckUpdateLoader extends DataLoader<String, VersionData, ApiResult<String>> {

        @Override
        public VersionData loadDataFromNetwork(String versionCode) throws Throwable {
            // A new interactor is built for every check, and the version code string is passed
            // through unchanged.
            ISplashInteractor app = ISplashInteractor.Factory.build();
            VersionData versionData = app.CheckUpdate(versionCode);
            return versionData;
        }
    }
}
