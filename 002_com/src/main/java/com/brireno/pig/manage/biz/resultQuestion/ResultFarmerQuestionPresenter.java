/*
 * Presenter for the questionnaire result screen; it adds no behaviour to AppBasePresenter.
 */
package com.brireno.pig.manage.biz.resultQuestion;

import com.brireno.pig.manage.base.AppBasePresenter;

public class ResultFarmerQuestionPresenter extends AppBasePresenter<IResultFarmerQuestionView> implements IResultFarmerQuestionPresenter {
    private static final String TAG = "ResultFarmerQuestionPresenter";

}
