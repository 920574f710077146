/*
 * Callbacks a presenter uses to push feeding results to the screen. When alert configuration
 * fails, FeedPresenter calls configAutoFeedingAlertServiceImpl with null for both arguments.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IFeedView extends IView {

    void setError();

    void setData(FarmerEventsInfo feedData);

    void checkMspApproveFeedingServices(MspApproveFeedingCheckRespDto resp);

    void saveMspApproveFeedingServices(String result);

    void configAutoFeedingAlertServiceImpl(Boolean result, String batchId);
}
