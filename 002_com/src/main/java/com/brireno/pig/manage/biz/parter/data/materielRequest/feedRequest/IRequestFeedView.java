package com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IRequestFeedView extends IView {
    void setSpinnerData(List<PorkerBatchProfilesExModel> data);
    void setBatchInfoData(BatchAndFodderListModel data);
    void setError(String msg);
    void commitSuccess(String msg);
}
