/*
 * Callbacks the presenter uses to hand results back: a page of drug records for the list, and the
 * batch list for the spinner.
 */
package com.brireno.pig.manage.biz.history.druginfo;

import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IHistoryDrugInfoView extends IView {
    void setData(PageResult<FarmerEventMedRecordsExModel> t);
    void setSpinnerData(List<PorkerBatchProfilesModel> t);
}
