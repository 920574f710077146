/*
 * Operations the immune history screen asks of its presenter: load a batch's records, load a
 * contract's batches, and delete one record. Results come back through the view interface.
 */
package com.brireno.pig.manage.biz.history.immuneinfo;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHistoryImmuneInfoPresenter extends IPresenter<IHistoryImmuneInfoView> {
    void loadImmuneDetailData(QueryCheckDetailRequest request);

    void loadPactListData(QueryBatchsRequest request);

    void deleteImmuneEvent(DeleteEevntDto dto);
}
