/*
 * Callbacks DrugListFragment provides: setData receives a loaded page of drug records, and
 * getDrugListData takes the batch, contract and farmer before loading.
 */
package com.brireno.pig.manage.biz.historyFeed.drug;

import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDrugListView extends IView {
    void setData(PageResult<FarmerEventMedRecordsExModel> result);
    void getDrugListData(String batchId, ContractsModel contracts, FarmerInfoExData farmer);
}
