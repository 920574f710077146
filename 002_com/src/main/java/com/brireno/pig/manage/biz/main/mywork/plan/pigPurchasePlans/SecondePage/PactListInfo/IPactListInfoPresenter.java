/*
 * Declares the request that loads the contract list for one farmer, described by a batch query.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo;

import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPactListInfoPresenter extends IPresenter<IPactListInfoView> {
    void getContractsListInfo(QueryBatchsRequest request);
}
