/*
 * Presenter contract tied to IHistoryFeedView, declaring nothing beyond IPresenter.
 */
package com.brireno.pig.manage.biz.historyFeed;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHistoryFeedPresenter extends IPresenter<IHistoryFeedView> {
}
