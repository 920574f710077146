/*
 * Presenter contract for the material view: load a contract's batches and load one batch's feed
 * usage detail.
 */
package com.brireno.pig.manage.biz.historyFeed.material;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMaterialPresenter extends IPresenter<IMaterialView> {
    void loadFeedData(BatchRequest request);
    void loadUserFeedsDetailData(String batchId);
}
