/*
 * Callbacks the presenter uses to send loaded materials, target batches, a save failure and a
 * success message back to the drug transfer screen.
 */
package com.brireno.pig.manage.biz.theBalance.drugBalance;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IDrugBalanceView extends IView {
  void setDrugInfos(List<MaterielsModel> materielsModelList);
  void setSpinnerData(List<PorkerBatchProfilesExModel> porkerBatchProfilesExModels);
  /**
   * Called after a failed save so the screen can accept a new submit.
   */
  void setError();
  void showUploadMsg(String message);
}
