/*
 * Presenter contract for the batch history screen: a single call that loads a page of batches for
 * a QueryBatchsRequest.
 */
package com.brireno.pig.manage.biz.settlement.hFragment;

import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IhpPresenter extends IPresenter<IhpView> {
    void getBatchListInfoData(QueryBatchsRequest request);
}
