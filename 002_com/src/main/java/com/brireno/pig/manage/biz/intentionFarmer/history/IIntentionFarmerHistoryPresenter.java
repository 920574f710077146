/*
 * Contract for a presenter that loads intention-farmer follow-up history for a request, attached
 * to its history view.
 */
package com.brireno.pig.manage.biz.intentionFarmer.history;

import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIntentionFarmerHistoryPresenter extends IPresenter<IIntentionFarmerHistoryView> {
    void loadIntentionFarmerHistory(IntentionFarmerHistoryReq req);
}
