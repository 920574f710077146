/*
 * Defines what the drug-application screen can ask of its presenter: load the medicine list for an
 * immune plan id, and submit a material request built by the screen.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.ipresenter;

import com.brireno.pig.manage.biz.parter.data.feeding.iview.IApplyDrugInfoActivityView;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IApplyDrugInfoActivityPresenter extends IPresenter<IApplyDrugInfoActivityView> {

     void getObserableImmuneListRequest(String immunePlanId);

    void applyDrugRequest(MaterielsRequest materielsRequest);
}
