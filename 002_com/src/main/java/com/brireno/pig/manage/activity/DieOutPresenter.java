/*
 * Runs one death and cull fetch: getCurrentDieOut hands the DTO and a DieOutLoader to loadData. On
 * success or error it calls the base handler first, then forwards to the ResponseListener. The
 * listener is read only when a callback fires, so it must be set by then.
 */
package com.brireno.pig.manage.activity;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.DieOutInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IView;

public class DieOutPresenter extends AppBasePresenter<IView> {
    /**
     * Set through setResponseListener; the callbacks use it without a null check.
     */
    ResponseListener responseListener;

    public void getCurrentDieOut(CurrentWorkDetailDto dto){
        DieOutInteractor.DieOutLoader dieOutLoader = new DieOutInteractor.DieOutLoader();
        loadData(new LoadDataRunnable<CurrentWorkDetailDto, CurrentDeathCullsInfo>(this, dieOutLoader,dto
                , true){
            @Override
            public void onSuccess(CurrentDeathCullsInfo result) {
                super.onSuccess(result);
                // The result is passed on unchanged, null included; the activity treats null as a
                // failure.
                responseListener.response(result);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                responseListener.fail();
            }
        });
    }
    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }
    /**
     * response gets the loaded info; fail gets no error details, because the Throwable stops at
     * onError.
     */
    public interface ResponseListener{
        void response(CurrentDeathCullsInfo info);
        void fail();
    }
}
