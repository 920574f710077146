/*
 * Callbacks the presenter uses to deliver the batch list, a batch's sales records, or a failed
 * sales load to the screen.
 */
package com.brireno.pig.manage.biz.history.sellinfo;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IHistorySellInfoView extends IView {
    void setSpinnerData(List<PorkerBatchProfilesModel> data);
    void setData(List<EventSalesListModel> data);
    void showLoadListError();
}
