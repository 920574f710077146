/*
 * Runs the version check for the settings screen. checkUpdate wraps a CheckUpdateLoader in a
 * RefreshDataRunnable that passes the version string to loadDataFromNetwork, which asks the splash
 * interactor's CheckUpdate. On success the VersionData goes to the registered ResponseListener, so
 * setResponseListener must be called before checkUpdate.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.ISplashInteractor;
import com.brireno.pig.manage.data.model.VersionData;
import com.torradex.app.basic.androidboot.mvp.IView;

public class SetingPresente extends AppBasePresenter<IView> {

    ResponseListener responseListener;

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public void checkUpdate(String version){
        CheckUpdateLoader updateLoader=new CheckUpdateLoader();
        loadData(new RefreshDataRunnable<String, VersionData>(this,updateLoader,version){
            @Override
            public void onSuccess(VersionData versionData) {
                // The base success handling runs before the listener gets the data.
                super.onSuccess(versionData);
                responseListener.setData(versionData);
            }
        });
    }

    class CheckUpdateLoader extends DataLoader<String ,VersionData,ApiResult<String>>{
        @Override
        public VersionData loadDataFromNetwork(String s) throws Throwable {
            // s is the version string passed in by checkUpdate.
            return ISplashInteractor.Factory.build().CheckUpdate(s);
        }
    }

    public interface ResponseListener{
        void setData(VersionData data);
    }
}
