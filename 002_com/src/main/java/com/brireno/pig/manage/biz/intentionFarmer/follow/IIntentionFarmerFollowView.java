/*
 * Callbacks the follow-up presenter drives: deliver the status list, which may be null, and report
 * a finished save.
 */
package com.brireno.pig.manage.biz.intentionFarmer.follow;

import com.brireno.pig.manage.data.modelv1.IntentionFarmerStatusData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IIntentionFarmerFollowView extends IView {
    void setStatusData(List<IntentionFarmerStatusData> statusData);

    void saveIntentionData();

}
