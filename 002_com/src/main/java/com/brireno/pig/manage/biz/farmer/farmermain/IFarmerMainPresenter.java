/*
 * Operations the farmer main screen can ask its presenter for: loading contract details, contract
 * lists, feed events and a config flag, checking a meeting record, and querying a sales-estimate
 * switch and a contract's status. Results return through IFarmerMainView.
 */
package com.brireno.pig.manage.biz.farmer.farmermain;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerMainPresenter extends IPresenter<IFarmerMainView> {
    void loadContractInfo(FarmerContractRequest farmerContractRequest);

    void loadContractList(FarmerContractListRequest farmerContractListRequest);

    void loadFeedData(BatchRequest request);

    void loadConfig(String formKey);

    void checkMeetingRecord(String id);

    void querySalesEstimateSwitchServiceImpl(String id);

    void queryContractStatus(String farmerId, String contractId);
}
