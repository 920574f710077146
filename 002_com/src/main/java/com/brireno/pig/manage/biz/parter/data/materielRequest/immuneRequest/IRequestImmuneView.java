package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IRequestImmuneView extends IView {
    void setSpinnerData(List<PorkerBatchProfilesExModel> data);
    void setImmuneListData(BatchAndFodderListModel data);
    void setError();
    void commitSuccess(String msg);
}
