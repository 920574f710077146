/*
 * View contract the presenter calls back with the loaded inspection data, which the screen turns
 * into list rows.
 */
package com.brireno.pig.manage.biz.examination.daily;

import com.brireno.pig.manage.data.model.InspectionDailyData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IinspectionDailyView extends IView {

    void setData(InspectionDailyData data);
}
