/*
 * Presenter for the inventory-alarm screen. getAlarmInitData loads an alarm by warning id and
 * passes the reply to the view's initViewData. saveVoidCheckResult sends the filled DTO through a
 * save runnable and calls showDoMsg on success. Both build a WarningInteractor loader and hand it
 * to the base loadData.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckInside;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;

public class VoidCheckHandlePresenter extends AppBasePresenter<IVoidCheckHandleView> implements IVoidCheckHandlePresenter {
    private static final String TAG = "VoidCheckHandlePresenter";

    @Override
    public void saveVoidCheckResult(AlarmDealResultDto result) {
        final WarningInteractor.saveVoidCheckResultLoader loader = new WarningInteractor.saveVoidCheckResultLoader();
        loadData(new SaveDataRunnable<AlarmDealResultDto, String>(this, loader, result) {
            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                // The activity ignores this text and shows its own fixed message.
                getView().showDoMsg("处理成功.");
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only the base runnable's handling, and the screen stays open.
                super.onError(e);
            }
        });
    }

    @Override
    public void getAlarmInitData(String warningId) {
        final WarningInteractor.GetAlarmInitDataResultLoader loader = new WarningInteractor.GetAlarmInitDataResultLoader();
        // There is no onError override here, so a failed load is handled only by the base runnable
        // and initViewData is not called.
        loadData(new LoadDataRunnable<String, VoidCheckAlarmData>(this, loader, warningId) {
            @Override
            public void onSuccess(VoidCheckAlarmData data) {
                super.onSuccess(data);
                getView().initViewData(data);
            }
        });
    }
}
