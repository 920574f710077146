/*
 * Presenter contract for the plan list: fetch one page of launch plans for a query, and submit an
 * approve-or-return decision on one plan.
 */
package com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanFragment;

import com.brireno.pig.manage.data.modelv1.sell.AuditLaunchPlanServiceDto;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IListPlanFragmentPresenter extends IPresenter<IListPlanFragmentView> {
    void loadData(QueryLaunchplansDto dto);
    void auditLaunchPlan(AuditLaunchPlanServiceDto dto);
}
