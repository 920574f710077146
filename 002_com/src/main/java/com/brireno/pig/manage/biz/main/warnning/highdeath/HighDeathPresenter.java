/*
 * Loads high-death alerts for a query DTO through WarningInteractor's loader and hands the result
 * to the view. LoadHighDeath wraps a new loader and the DTO in a LoadDataRunnable and runs it
 * through the base class's loadData. On success it forwards the list to setHighDeath. On error it
 * forwards null first and then passes the error to the base runnable.
 */
package com.brireno.pig.manage.biz.main.warnning.highdeath;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;

import java.util.List;

public class HighDeathPresenter extends AppBasePresenter<IHighDeathView> implements IHighDeathPresenter{
    private static final String TAG = "HighDeathPresenter";

    @Override
    public void LoadHighDeath(DeatchAlertDto dto) {

        WarningInteractor.getHighDeathLoader mWarningInteractor = new WarningInteractor.getHighDeathLoader();
        loadData(new LoadDataRunnable<DeatchAlertDto, List<DeatchAlertInfo>>(this, mWarningInteractor, dto, false) {
            @Override
            public void onSuccess(List<DeatchAlertInfo> data) {
                super.onSuccess(data);
                getView().setHighDeath(data);
            }

            @Override
            public void onError(Throwable e) {
                // Null is how the view learns that the load failed. It is sent before the base
                // error handling runs.
                getView().setHighDeath(null);
                super.onError(e);
                }
        });
    }
}
