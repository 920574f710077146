/*
 * Presenter contract for the sales record screen: one call loads a contract's batches, the other
 * loads one page of sales records for a batch.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellList;

import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISellListPresenter extends IPresenter<ISellListView> {
    void loadData(QueryCheckDetailRequest request);

    void loadPactListData(QueryBatchsRequest request);
}
