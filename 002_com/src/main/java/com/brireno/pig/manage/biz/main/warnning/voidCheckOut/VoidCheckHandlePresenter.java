/*
 * Runs the screen's two network calls and forwards their results to the view. Each call pairs a
 * WarningInteractor loader with its input inside a runnable that is passed to loadData.
 * getAlarmInitData loads alarm data by warning id and hands it to initViewData, while
 * saveVoidCheckResult posts the result dto and, on success, calls showDoMsg.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;

public class VoidCheckHandlePresenter extends AppBasePresenter<IVoidCheckHandleView> implements
        IVoidCheckHandlePresenter {
    private static final String TAG = "VoidCheckHandlePresenter";

    @Override
    public void saveVoidCheckResult(AlarmDealResultDto resultDto) {
        WarningInteractor.saveVoidCheckResultLoader loader = new WarningInteractor.saveVoidCheckResultLoader();
        // The dto is the request body and a String result is expected; the super call keeps the
        // base success handling ahead of the view callback.
        loadData(new SaveDataRunnable<AlarmDealResultDto, String>(this, loader, resultDto) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                getView().showDoMsg("处理成功.");
            }

            @Override
            public void onError(Throwable t) {
                // Errors only get the base handling and no view callback, so the screen stays open
                // and the user can submit again.
                super.onError(t);
            }
        });

    }

    /**
     * 获取预警显示的数据
     *
     * @param warningId
     */
    @Override
    public void getAlarmInitData(String warningId) {
        WarningInteractor.GetAlarmInitDataResultLoader loader = new WarningInteractor.GetAlarmInitDataResultLoader();
        // The warning id is the loader's input and VoidCheckAlarmData its result.
        loadData(new LoadDataRunnable<String, VoidCheckAlarmData>(this, loader, warningId) {
            @Override
            public void onSuccess(VoidCheckAlarmData data) {
                // The base handling runs first, then the view fills its widgets; a null result
                // still reaches initViewData, which ignores it.
                super.onSuccess(data);
                getView().initViewData(data);
            }
        });
    }
}
