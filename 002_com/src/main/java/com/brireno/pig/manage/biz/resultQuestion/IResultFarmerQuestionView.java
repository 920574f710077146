/*
 * View contract for the questionnaire result screen, adding nothing beyond IView.
 */
package com.brireno.pig.manage.biz.resultQuestion;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IResultFarmerQuestionView extends IView {
}
