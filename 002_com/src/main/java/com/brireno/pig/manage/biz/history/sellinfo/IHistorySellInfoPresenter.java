/*
 * Requests the sales history screen makes of its presenter: loading a contract's batches, loading
 * one batch's sales records, and deleting a sales event, with results delivered back through
 * IHistorySellInfoView.
 */
package com.brireno.pig.manage.biz.history.sellinfo;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHistorySellInfoPresenter extends IPresenter<IHistorySellInfoView> {
    void loadPactListData(QueryBatchsRequest request);
    void deleteCheckEvent(DeleteEevntDto deleteEevntDto);
    void loadSellListData(QueryCheckDetailRequest request);
}
