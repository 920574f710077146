/*
 * Contract for the inventory-alarm presenter: one call loads an alarm's initial data by warning
 * id, the other submits the handling result.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckInside;

import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IVoidCheckHandlePresenter extends IPresenter<IVoidCheckHandleView> {
    void saveVoidCheckResult(AlarmDealResultDto result);

    void getAlarmInitData(String warningId);
}
