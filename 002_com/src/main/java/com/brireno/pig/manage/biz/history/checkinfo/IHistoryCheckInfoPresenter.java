/*
 * Requests the check-history screen makes of its presenter: the contract's batches, one page of
 * check records, and deletion of a check event.
 */
package com.brireno.pig.manage.biz.history.checkinfo;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHistoryCheckInfoPresenter extends IPresenter<IHistoryCheckInfoView> {

    void loadPactListData(QueryBatchsRequest id);
    void loadCheckDetailData(QueryCheckDetailRequest request);
    void deleteCheckEvent(DeleteEevntDto deleteEevntDto);
}
