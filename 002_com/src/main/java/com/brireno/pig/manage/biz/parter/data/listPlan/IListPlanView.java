/*
 * View contract for the plan list screen: the presenter pushes each loaded page of
 * WaitSalesBatchInfo rows back through setData.
 */
package com.brireno.pig.manage.biz.parter.data.listPlan;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IListPlanView extends IView {
    void setData(PageResult<WaitSalesBatchInfo> data);
}
