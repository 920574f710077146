/*
 * Callbacks the listing plan presenter uses to deliver results: the waiting batch page, the sell
 * type dictionary, filtered batch profiles for the spinner, and save success or failure.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IEditListPlanView extends IView {

  void setData(PageResult<WaitSalesBatchInfo> data);

  void setSellType(DataDefineSourceData data);

  void saveSuccess();

  void setError();

  void setSpinnerData(List<PorkerBatchProfilesModel> data);
}
