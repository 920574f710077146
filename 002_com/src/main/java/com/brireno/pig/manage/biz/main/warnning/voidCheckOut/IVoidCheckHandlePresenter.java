/*
 * Presenter contract for the alarm-handling screen: fetch the alarm for a warning id, then submit
 * the user's handling result.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IVoidCheckHandlePresenter extends IPresenter<IVoidCheckHandleView> {
    /**
     * Sends the filled-in result; a successful save is reported back through the view's showDoMsg.
     */
    void saveVoidCheckResult(AlarmDealResultDto resultDto);

    /**
     * 获取预警显示数据
     *
     * @param warningId 预警ID
     */
    void getAlarmInitData(String warningId);
}
