/*
 * Presenter contract for the feed history screen, declaring no operations beyond the base.
 */
package com.brireno.pig.manage.biz.history.feedinfo;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHistoryFeedInfoPresenter extends IPresenter<IHistoryFeedInfoView> {

}
