/*
 * Presenter contract for the common web screen, typed to its view interface and adding no methods.
 */
package com.brireno.pig.manage.biz.web.presenter;

import com.brireno.pig.manage.biz.web.iview.IWebCommonActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWebCommonActivityPresenter extends IPresenter<IWebCommonActivityView> {
}
