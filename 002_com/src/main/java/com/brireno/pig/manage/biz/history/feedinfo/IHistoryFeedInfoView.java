/*
 * View contract for the feed history screen; it adds no methods to the base view.
 */
package com.brireno.pig.manage.biz.history.feedinfo;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IHistoryFeedInfoView extends IView {

}
