/*
 * Empty presenter for IHistoryFeedView, inheriting all behavior from AppBasePresenter.
 */
package com.brireno.pig.manage.biz.historyFeed;

import com.brireno.pig.manage.base.AppBasePresenter;

public class HistoryFeedPresenter extends AppBasePresenter<IHistoryFeedView> implements IHistoryFeedPresenter {

    private static final String TAG = "HistoryFeedPresenter";
}
