/*
 * Backs the device alarm screen with two background calls. getAlarmInitData loads the alarm
 * details for a warning id and passes them to initViewData. saveVoidCheckResult submits the
 * filled-in result through SaveDataRunnable and, on success, calls showDoMsg. Both runs go through
 * the base presenter's loadData.
 */
package com.brireno.pig.manage.biz.main.warnning.deviceError;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;

public class DeviceErrorPresenter extends AppBasePresenter<IDeviceErrorView> implements IDeviceErrorPresenter {

    private static final String TAG = "DeviceErrorPresenter";

    @Override
    public void saveVoidCheckResult(AlarmDealResultDto resultDto) {
        WarningInteractor.saveVoidCheckResultLoader loader = new WarningInteractor.saveVoidCheckResultLoader();
        SaveDataRunnable runnable = new SaveDataRunnable<AlarmDealResultDto, String>(this, loader, resultDto) {
            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                // The message passed here is not shown, because the view displays its own text
                // instead.
                getView().showDoMsg("处理成功.");
            }

            @Override
            public void onError(Throwable t) {
                // Adds nothing beyond the base error handling, so a failed save leaves the screen
                // open.
                super.onError(t);
            }
        };
        loadData(runnable);
    }

    @Override
    public void getAlarmInitData(String warningId) {
        WarningInteractor.GetAlarmInitDataResultLoader loader = new WarningInteractor.GetAlarmInitDataResultLoader();
        LoadDataRunnable loadData = new LoadDataRunnable<String, VoidCheckAlarmData>(this, loader, warningId) {
            @Override
            public void onSuccess(VoidCheckAlarmData data) {
                super.onSuccess(data);
                getView().initViewData(data);
            }
        };
        loadData(loadData);
    }
}
