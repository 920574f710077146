/*
 * Presenter operations the feeding balance screen calls: loading a farmer's target batches,
 * loading a batch's feed balances, and saving a transfer.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance;

import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFeedingBalancesPresenter extends IPresenter<IFeedingBalancesView>{
    void loadTagBatchs(MTagBatchDto request);

    void getFeedingBalanceList(BaseRequest request);

    void saveBalanceInfo(MBalanceInfoDto bi);
}
