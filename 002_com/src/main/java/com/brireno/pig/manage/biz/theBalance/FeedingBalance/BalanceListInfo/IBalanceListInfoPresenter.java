/*
 * The requests the balance list screen sends to its presenter: the contract's batches, a batch's
 * feed transfers and the deletion of one transfer.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance.BalanceListInfo;

import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IBalanceListInfoPresenter extends IPresenter<IBalanceListInfoView> {
    void getBatchs(QueryBatchsRequest request);

    void getFeedingBalanceDetailList(BaseRequest request);

    void deleteBalance(DeleteStocktakingDto dto);
}
