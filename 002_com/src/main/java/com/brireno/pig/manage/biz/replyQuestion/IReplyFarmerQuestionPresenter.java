/*
 * Contract for the reply screen's presenter: it takes a filled-in reply request and saves it on
 * behalf of the bound view.
 */
package com.brireno.pig.manage.biz.replyQuestion;

import com.brireno.pig.manage.data.modelv1.alertinfo.SaveMessageQuestionRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IReplyFarmerQuestionPresenter extends IPresenter<IReplyFarmerQuestionView> {
    void saveMessageRequest(SaveMessageQuestionRequest request);
}
