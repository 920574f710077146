/*
 * Operations DrugListFragment calls on its presenter: loading one batch's drug records and
 * deleting one drug event.
 */
package com.brireno.pig.manage.biz.historyFeed.drug;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDrugListPresenter extends IPresenter<IDrugListView> {
    void loadDrugDetailData(QueryCheckDetailRequest request);
    void deleteDrugEvent(DeleteEevntDto dto);
}
