/*
 * Presenter for the feed history screen; it adds nothing to the base presenter's behaviour.
 */
package com.brireno.pig.manage.biz.history.feedinfo;

import com.brireno.pig.manage.base.AppBasePresenter;

public class HistoryFeedInfoPresenter extends AppBasePresenter<IHistoryFeedInfoView> implements IHistoryFeedInfoPresenter {
    private static final String TAG = HistoryFeedInfoPresenter.class.getSimpleName();

}
