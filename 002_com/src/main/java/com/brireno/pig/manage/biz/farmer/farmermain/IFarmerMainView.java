/*
 * Callbacks the presenter uses to push loaded data to the farmer main screen, with one setter for
 * each request in IFarmerMainPresenter.
 */
package com.brireno.pig.manage.biz.farmer.farmermain;

import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFarmerMainView extends IView {
    void setContractData(FarmerContractData farmerContractData);

    void setContractsList(List<ContractsModel> contractsModels);

    void setFarmerEventsInfo(FarmerEventsInfo farmerEventsInfo);

    void setConfigVideo(Boolean videoBoolean);

    /**
     * Receives false both when the server reports no record and when the check fails on the
     * network.
     */
    void sethasMeetRecord(Boolean hasRecord);

    void setSaleWeightEnbaled(Boolean enbaled);

    void setContractStatus(ResultContractsModel contractsModels);
}
