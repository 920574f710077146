/*
 * Callbacks the drug-application presenter uses to deliver the loaded medicine list and confirm a
 * submission.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.iview;

import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IApplyDrugInfoActivityView extends IView {

	void setDrugList(BatchAndFodderListModel data);

    void applySuccess();
}
