/*
 * View contract the sales record presenter answers through: setSpinnerData takes the batch list
 * for the selector, setData takes one page of records with its total page count.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellList;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISellListView extends IView {

    void setData(PageResult<FarmerEventSalesExModel> result);

    void setSpinnerData(List<PorkerBatchProfilesModel> result);
}
