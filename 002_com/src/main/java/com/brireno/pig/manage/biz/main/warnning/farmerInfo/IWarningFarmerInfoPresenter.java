/*
 * Declares the presenter contract for the question-reply screen: the activity hands it a filled
 * reply request to save.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo;

import com.brireno.pig.manage.data.modelv1.alertinfo.SaveMessageQuestionRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWarningFarmerInfoPresenter extends IPresenter<IWarningFarmerInfoView> {

    void saveMessageRequest(SaveMessageQuestionRequest request);

}
