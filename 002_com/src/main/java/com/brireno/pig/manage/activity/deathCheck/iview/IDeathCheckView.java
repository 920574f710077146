/*
 * Callbacks through which the death-check presenter delivers results. virtualNumber and
 * checkBatchFinishData receive null when their request fails, and commitError receives the failure
 * message.
 */
package com.brireno.pig.manage.activity.deathCheck.iview;

import com.brireno.pig.manage.data.model.FarmerEventDeathReportModel;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDeathCheckView extends IView {

    void showDeathInfoData(FarmerEventDeathReportModel moodel);

    void setPlanData(DeathPlanData deathPlanData);

    void rejectSuccess();

    void commitsuccess();

    void commitError(String message);

    void virtualNumber(String s);

    void checkBatchFinishData(String s);

}
