/*
 * Presenter contract for the plan list screen: the view hands it a filled QueryWaitSaleBatchsDto
 * to load one page.
 */
package com.brireno.pig.manage.biz.parter.data.listPlan;

import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IListPlanPresenter extends IPresenter<IListPlanView> {
    void loadData(QueryWaitSaleBatchsDto dto);
}
