/*
 * Supplies batch history to the memory, database and network sources of a DataLoader. The database
 * path reads the BatchBasicData rows that match a userId and partnerId pair through the shared DB
 * helper and wraps them in a new BatchHistoryData. The memory path returns whatever IAppState
 * currently holds. BatchHistoryLoader obtains its interactor once from the factory and routes each
 * source to it.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.BatchBasicData;
import com.brireno.pig.manage.data.model.BatchHistoryData;
import com.brireno.pig.manage.data.model.BatchHistoryRequest;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class BatchHistoryInteractor extends AppBaseInteractor implements IBatchHistoryInteractor {

    @Override
    public BatchHistoryData getBatchHistoryDB(String appVersion, String refId) {
        IDBHelper dbHelper = Helpers.dBHelper();
        List<BatchBasicData> dbDatas = dbHelper.getEntities(BatchBasicData.class);
        BatchHistoryData batchHistoryData = new BatchHistoryData();
        dbDatas = dbHelper.getEntities(BatchBasicData.class, "userId=? and partnerId=?", appVersion, refId);
        batchHistoryData.setHistory(dbDatas);

        return batchHistoryData;
    }

    @Override
    public BatchHistoryData getBatchHistoryData(String appVersion, String refId) throws IOException, BizException {
        return null;
    }

    public static class BatchHistoryLoader extends DataLoader<BatchHistoryRequest, BatchHistoryData, ApiResult<String>> {
        /**
         * Built once per loader through the factory and reused by both the database and the
         * network source.
         */
        IBatchHistoryInteractor batchHistoryInteractor;

        public BatchHistoryLoader() {
            batchHistoryInteractor = IBatchHistoryInteractor.Factory.build();
        }

        @Override
        public BatchHistoryData loadDataFromMemory(BatchHistoryRequest batchHistoryRequest) {
            // Reads app-wide state and ignores the request's user and partner.
            return IAppState.Factory.build().getBatchHistoryData();
        }

        @Override
        public BatchHistoryData loadDataFromNetwork(BatchHistoryRequest batchHistoryRequest) throws Throwable {
            return batchHistoryInteractor.getBatchHistoryData(batchHistoryRequest.getUserId(), batchHistoryRequest.getPartnerId());
        }

        @Override
        public BatchHistoryData loadDataFromDB(BatchHistoryRequest batchHistoryRequest) {
            return batchHistoryInteractor.getBatchHistoryDB(batchHistoryRequest.getUserId(), batchHistoryRequest.getPartnerId());
        }
    }
}
