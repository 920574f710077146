/*
 * Callbacks through which the presenter returns batches, feed transfer records (null after a
 * failed load) and the message after a successful delete.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IBalanceListInfoView extends IView {
    void setBatchs(List<PorkerBatchProfilesModel> batchs);

    void setFeedingBalanceDetail(List<FeedingBalanceModel> list);

    void setDeleteMsg(String msgs);
}
