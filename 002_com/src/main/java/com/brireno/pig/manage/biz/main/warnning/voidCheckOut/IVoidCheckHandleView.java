/*
 * Callbacks the presenter drives: initViewData after the alarm load, showDoMsg after a successful
 * save.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IVoidCheckHandleView extends IView {
    /**
     * 接口回调处理信息
     *
     * @param msg
     */
    void showDoMsg(String msg);

    /**
     * 初始化预警数据
     * @param dto
     */
    void initViewData(VoidCheckAlarmData dto);
}
