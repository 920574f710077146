/*
 * View contract with no methods beyond those inherited from IView.
 */
package com.brireno.pig.manage.biz.historyFeed;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IHistoryFeedView extends IView {
}
