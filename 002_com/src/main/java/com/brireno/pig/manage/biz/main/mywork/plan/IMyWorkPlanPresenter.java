/*
 * Presenter contract for loading plan summary data from a request object.
 */
package com.brireno.pig.manage.biz.main.mywork.plan;

import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanServiceDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyWorkPlanPresenter extends IPresenter<IMyWorkPlanView>{
    void loadPlanData( NextWorkPlanServiceDto dto );
}
