/*
 * Callbacks the plan-list screen receives: a page of launch plans to display, and a signal that an
 * audit request has finished.
 */
package com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanFragment;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IListPlanFragmentView extends IView{
    void setData(PageResult<LaunchPlansExModel> result);
    void auditOK();
}
