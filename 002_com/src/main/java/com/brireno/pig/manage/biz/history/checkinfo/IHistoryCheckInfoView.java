/*
 * Callbacks through which the presenter gives the check-history screen a page of check records and
 * the batch list for its spinner.
 */
package com.brireno.pig.manage.biz.history.checkinfo;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IHistoryCheckInfoView extends IView {
    void setData(PageResult<CheckDetailData> data);
    void setSpinnerData(List<PorkerBatchProfilesModel> data);
}
