/*
 * Presenter contract for the listing plan screen: load waiting batches, contract batches for the
 * spinner and sell types, and save a plan, with results reported through IEditListPlanView.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.sell.SaveLaunchplanDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IEditListPlanPresenter extends IPresenter<IEditListPlanView> {
  void loadData(QueryWaitSaleBatchsDto dto);

  void loadPactListData(QueryBatchsRequest request);

  void loadSellTypeData(FuncDefineRequest request);

  void savePlanData(SaveLaunchplanDto submitDto);
}
