/*
 * Contract for the follow-up screen's presenter: fetch the selectable farmer statuses and save one
 * follow-up record.
 */
package com.brireno.pig.manage.biz.intentionFarmer.follow;

import com.brireno.pig.manage.data.modelv1.IntentionFarmerFollowUpRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIntentionFarmerFollowPresenter extends IPresenter<IIntentionFarmerFollowView> {
    void getIntentionFarmerStatus();

    void saveIntentionFarmerData(IntentionFarmerFollowUpRequest request);
}
