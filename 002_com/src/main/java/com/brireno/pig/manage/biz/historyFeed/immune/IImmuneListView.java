/*
 * Callbacks ImmuneListFragment provides: setData receives a loaded page of immune records, and
 * getImmuneListData takes the batch and starts the first load.
 */
package com.brireno.pig.manage.biz.historyFeed.immune;

import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IImmuneListView extends IView {
    void setData(PageResult<ImmuneListInfoModel> result);
    void getImmuneListData(String batchId, ContractsModel contracts, FarmerInfoExData farmer);
}
