/*
 * Declares the callbacks a drug-request screen implements to receive batch spinner data, the drug
 * list, org definition data, an error signal and a success message after a commit.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IRequestDrugView extends IView {
    void setSpinnerData(List<PorkerBatchProfilesExModel> porkerBatchProfilesExModels);
    void setDrugListData(BatchAndFodderListModel defineModel);
    void setOrgDefineData(DataDefineSourceData defineModel);
    /**
     * Carries no detail about the failure.
     */
    void setError();
    void commitSuccess(String msg);
}
