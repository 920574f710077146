/*
 * Operations the drug-history screen asks of its presenter: load a page of a batch's drug records,
 * load a contract's batch list, and delete one drug event.
 */
package com.brireno.pig.manage.biz.history.druginfo;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHistoryDrugInfoPresenter extends IPresenter<IHistoryDrugInfoView> {
    void loadDrugDetailData(QueryCheckDetailRequest request);
    void loadPactListData(QueryBatchsRequest request);
    void deleteDrugEvent(DeleteEevntDto dto);
}
