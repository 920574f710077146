/*
 * Actions the drug transfer screen asks for: load the materials of a batch, load a farmer's
 * batches, and save a filled transfer dto.
 */
package com.brireno.pig.manage.biz.theBalance.drugBalance;

import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDrugBalancePresenter extends IPresenter<IDrugBalanceView> {
  void loadBalanceInfo(BaseRequest baseRequest);
  void getFarmerIdByBatchListRequest(BaseRequest baseRequest);
  void saveBalanceInfo(MBalanceInfoDto dto);
}
