/*
 * Callbacks the inventory-alarm presenter uses to report a successful submission and to fill the
 * screen with loaded alarm data.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckInside;

import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IVoidCheckHandleView extends IView {
    void showDoMsg(String result);
    void initViewData(VoidCheckAlarmData alarmInitData);
}
