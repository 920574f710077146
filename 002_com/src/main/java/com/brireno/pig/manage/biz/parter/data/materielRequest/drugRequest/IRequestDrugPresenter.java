/*
 * Declares the requests that a drug-request presenter serves for an IRequestDrugView: the drug
 * list, farmer ids by batch, sell-type definitions and saving drug information.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IRequestDrugPresenter extends IPresenter<IRequestDrugView> {
    void getDrugListRequest(BaseRequest baserequest);
    void getFarmerIdByBatchListRequest(BaseRequest batchprofilepreview);
    void loadSellTypeData(FuncDefineRequest deforgfuncrequest);
    void saveDrugInfoRequest(MaterielsRequest save);
}
