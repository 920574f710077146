/*
 * View contract the material presenter reports to: batch lists for selection, and one batch's
 * material history.
 */
package com.brireno.pig.manage.biz.historyFeed.material;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IMaterialView extends IView{
    /**
     * The third parameter is named Count here, but the fragment treats it as a feed day.
     */
    void getMaterialViewData(String batchId, ContractsModel contractsModel,int Count);
    void setData(List<PorkerBatchProfilesModel> databeans);
    void setData(MaterialHistoryData databeans);
}
