/*
 * Declares the requests the transfer-list screen sends to its presenter: load a contract's
 * batches, load transfers for one farmer and batch, and fetch the setting that controls adding
 * transfers for a farmer.
 */
package com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo;

import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigTransfeListInfoPresenter extends IPresenter<IPigTransfeListInfoView> {
    void getBatchs(QueryBatchsRequest queryBatchsRequest);

    void getPigTransferListInfo(PigTransferListRequest pigTransferListRequest);

    void queryTransferGroupSettingService(String farmerUid);
}
