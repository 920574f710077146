/*
 * Operations ImmuneListFragment calls on its presenter: loading one batch's immune records and
 * deleting one immune event.
 */
package com.brireno.pig.manage.biz.historyFeed.immune;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IImmuneListPresenter extends IPresenter<IImmuneListView> {

    void loadImmuneDetailData(QueryCheckDetailRequest request);
    void deleteImmuneEvent(DeleteEevntDto dto);
}
