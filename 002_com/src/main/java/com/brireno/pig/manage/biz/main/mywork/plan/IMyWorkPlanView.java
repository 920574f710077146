/*
 * View contract for receiving the loaded plan summary for display.
 */
package com.brireno.pig.manage.biz.main.mywork.plan;

import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyWorkPlanView extends IView{
    void setPlanData(NextWorkPlanInfo data);
}
