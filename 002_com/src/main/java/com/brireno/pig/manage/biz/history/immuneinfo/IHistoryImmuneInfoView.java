/*
 * Callbacks the presenter uses to deliver results: a page of immune records for the list, and the
 * contract's batches for the spinner.
 */
package com.brireno.pig.manage.biz.history.immuneinfo;

import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IHistoryImmuneInfoView extends IView {
    void setData(PageResult<ImmuneListInfoModel> data);


    void setSpinnerData(List<PorkerBatchProfilesModel> list);
}
