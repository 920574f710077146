/*
 * Lists the callbacks that deliver results to the screen. checkBatchFinishData and virtualNumber
 * can receive null, and filterReason receives false, when the request fails. commitError carries
 * either a throwable's message or a fixed upload-failure text.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import com.brireno.pig.manage.data.model.DeathCullReportInfoModel;
import com.brireno.pig.manage.data.modelv1.DeathModel;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDeathView extends IView {
    void setData(FarmerEventsInfo data);
    void setData(DeathModel data);
    void setEditDeathData(DeathCullReportInfoModel data);
    void commitsuccess();
    void commitError(String data);
    void checkBatchFinishData(String data);
    void virtualNumber(String data);
    void setPlanData(DeathPlanData data);
    void filterReason(boolean o);
}
