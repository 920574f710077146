/*
 * View contract for the device alarm screen: show the loaded alarm details, and react once a save
 * succeeds.
 */
package com.brireno.pig.manage.biz.main.warnning.deviceError;

import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDeviceErrorView extends IView {
    void initViewData(VoidCheckAlarmData body);

    void showDoMsg(String msg);
}
