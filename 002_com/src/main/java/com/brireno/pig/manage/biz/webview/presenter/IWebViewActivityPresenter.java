/*
 * Declares the two requests the web view screen's presenter makes; each answer comes back later
 * through IWebViewActivityView.
 */
package com.brireno.pig.manage.biz.webview.presenter;

import com.brireno.pig.manage.biz.webview.view.IWebViewActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWebViewActivityPresenter extends IPresenter<IWebViewActivityView> {
    void getFarmInfoAndBatchInfo(String farmId);

    void loadWeekInfo(String weekAndYear);
}
