/*
 * Contract the feeding screen calls to load and save data. Every method returns void, and the
 * implementation answers through the matching IFeedView callbacks instead.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.feed.CheckMspApproveFeedingServicesReq;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;
import com.brireno.pig.manage.data.modelv1.feed.FeedingAlertRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFeedPresenter extends IPresenter<IFeedView> {

    void loadFeedData(BatchRequest request);

    void saveFeedData(FeedData feedData);

    void checkMspApproveFeedingServices(CheckMspApproveFeedingServicesReq request);

    void saveMspApproveFeedingServices(FeedData feedData);

    void configAutoFeedingAlertServiceImpl(FeedingAlertRequest feedingAlertRequest);
}
