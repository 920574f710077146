/*
 * Runs two background requests for the main screen: one sends a text report through the splash
 * interactor, and the other loads a data-define list that the view then shows in a dialog. Each
 * method pairs a loader with a runnable and passes it to the inherited loadData. Results reach the
 * view only through the runnable's onSuccess.
 */
package com.brireno.pig.manage.biz.main;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.ISplashInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;

public class MainPresenter extends AppBasePresenter<IMainView> implements IMainPresenter {
    private final static String TAG = "MainPresenter";

    @Override
    public void saveUpdateBUGInfo(String info) {
        DataLoader<String, String, ApiResult<String>> loader = new SaveUpdateBUGInfoLoader();

        loadData(new RefreshDataRunnable<String, String>(this, loader, info) {
            @Override
            public void onSuccess(String data) {
                // Only the base success handling runs here, and the returned string is not passed
                // on to the view.
                super.onSuccess(data);
            }
        });
    }

    /**
     * Its network step builds a new interactor on every call and returns that interactor's string
     * reply unchanged. It is declared to throw Throwable, so interactor failures are not caught
     * here.
     */
    public static class SaveUpdateBUGInfoLoader extends DataLoader<String, String, ApiResult<String>> {
        @Override
        public String loadDataFromNetwork(String info) throws Throwable {
            ISplashInteractor interactor = ISplashInteractor.Factory.build();
            String result = interactor.saveUpdateBUGInfo(info);
            return result;
        }

    }

    @Override
    public void loadDataDefineList(FuncDefineRequest request) {
        FuncDictionaryInterceptor.OrgByDefineDataLoader loader = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        loadData(new LoadDataRunnable<FuncDefineRequest,DataDefineSourceData>(this, loader, request) {
            @Override
            public void onSuccess(DataDefineSourceData result) {
                super.onSuccess(result);
                // The loaded result goes to the view's dialog only after the base success handling
                // has run.
                getView().showDialogMsg(result);

            }
        });
    }
}
