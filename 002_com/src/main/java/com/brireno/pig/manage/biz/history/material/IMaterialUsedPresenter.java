/*
 * Presenter contract for the consumption screen: fetch a contract's batch list, then the
 * consumption of one chosen batch.
 */
package com.brireno.pig.manage.biz.history.material;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMaterialUsedPresenter extends IPresenter<IMaterialUsedView> {
    void loadUserFeedsDetailData(String batchId);//加载所选批次的耗料
    void loadFeedData(BatchRequest request);//加载合同下的批次列表
}
