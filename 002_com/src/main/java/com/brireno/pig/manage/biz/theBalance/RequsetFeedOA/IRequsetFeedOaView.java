/*
 * Callbacks the presenter uses to report a failed or successful submission.
 */
package com.brireno.pig.manage.biz.theBalance.RequsetFeedOA;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IRequsetFeedOaView extends IView {
    void setError(String value);
    void commitSuccess(String value);
}
