/*
 * Presenter contract for the sale plan screen: loadPactListData fetches a contract's batches, and
 * loadData fetches one page of plans described by a QueryLaunchplansDto.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellPlanList;

import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISellPlanListPresenter extends IPresenter<ISellPlanListView> {
    void loadData(QueryLaunchplansDto dto);
    void loadPactListData(QueryBatchsRequest request);
}
