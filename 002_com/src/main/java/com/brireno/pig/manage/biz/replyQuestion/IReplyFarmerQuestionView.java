/*
 * Callbacks the presenter uses to report whether saving a reply succeeded or failed.
 */
package com.brireno.pig.manage.biz.replyQuestion;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IReplyFarmerQuestionView extends IView {
    void onSuccess();

    void setError();
}
