/*
 * Contract for the device alarm presenter: load the alarm's details by warning id, and save the
 * filled-in handling result.
 */
package com.brireno.pig.manage.biz.main.warnning.deviceError;

import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDeviceErrorPresenter extends IPresenter<IDeviceErrorView> {
    void saveVoidCheckResult(AlarmDealResultDto resultDto);

    void getAlarmInitData(String warningId);
}
