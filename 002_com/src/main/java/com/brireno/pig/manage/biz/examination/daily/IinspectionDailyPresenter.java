/*
 * Presenter contract for the inspection screen; getData loads its content from a request string.
 */
package com.brireno.pig.manage.biz.examination.daily;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IinspectionDailyPresenter extends IPresenter<IinspectionDailyView> {

    void getData(String request);
}
