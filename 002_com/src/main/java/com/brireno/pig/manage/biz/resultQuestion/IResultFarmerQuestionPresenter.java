/*
 * Presenter contract for the questionnaire result screen, adding nothing beyond IPresenter.
 */
package com.brireno.pig.manage.biz.resultQuestion;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IResultFarmerQuestionPresenter extends IPresenter<IResultFarmerQuestionView> {
}
