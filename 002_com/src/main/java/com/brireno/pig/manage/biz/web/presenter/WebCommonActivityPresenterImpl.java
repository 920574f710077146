/*
 * Presenter for the common web screen that adds no members, so all its behaviour comes from
 * AppBasePresenter.
 */
package com.brireno.pig.manage.biz.web.presenter;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.web.iview.IWebCommonActivityView;

public class WebCommonActivityPresenterImpl extends AppBasePresenter<IWebCommonActivityView> implements IWebCommonActivityPresenter {
}
