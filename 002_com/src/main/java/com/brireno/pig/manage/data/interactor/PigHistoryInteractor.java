/*
 * Supplies pig history for a user and partner pair, with a loader that can draw it from in-memory
 * app state, the local database or the network. The database path reads the PigBasicData rows that
 * match both ids and wraps them as the list of a new PigHistoryData. The network path has no
 * source and yields null. PigHistoryLoader hands its database and network reads to an interactor
 * built from the factory, and takes its memory read from IAppState.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.PigBasicData;
import com.brireno.pig.manage.data.model.PigHistoryData;
import com.brireno.pig.manage.data.model.PigHistoryRequest;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class PigHistoryInteractor extends AppBaseInteractor implements IPigHistoryInteractor {


    // No network source: always returns null.
    @Override
    public PigHistoryData getPigHistoryData(String userId, String partnerId) throws IOException, BizException {

        PigHistoryData result = null;
        return result;
    }


    /**
     * Rows must match both userId and partnerId, so the same user's rows under another partner are
     * left out. A query with no match still returns a non-null PigHistoryData that wraps whatever
     * list the helper returned.
     */
    @Override
    public PigHistoryData getPigHistoryDB(String userId, String partnerId) {
        IDBHelper dBHelper = Helpers.dBHelper();
        List<PigBasicData> pigBasicDatas = dBHelper.getEntities(PigBasicData.class);
        pigBasicDatas = dBHelper.getEntities(PigBasicData.class, "userId=? and partnerId=?", userId, partnerId);
        PigHistoryData pigHistoryData = new PigHistoryData();
        pigHistoryData.setList(pigBasicDatas);
        return pigHistoryData;
    }

    public static class PigHistoryLoader extends DataLoader<PigHistoryRequest, PigHistoryData, ApiResult<String>> {

        /**
         * Built once when the loader is created, then shared by the network and database reads.
         */
        IPigHistoryInteractor pigHistoryInteractor = IPigHistoryInteractor.Factory.build();

        @Override
        public PigHistoryData loadDataFromMemory(PigHistoryRequest task) {
            // Ignores the request's ids and returns whatever history the app state currently
            // holds.
            IAppState appState = IAppState.Factory.build();
            PigHistoryData pigHistoryData = appState.getPigHistoryData();
            return pigHistoryData;
        }

        @Override
        public PigHistoryData loadDataFromNetwork(PigHistoryRequest task) throws Throwable {
            return pigHistoryInteractor.getPigHistoryData(task.getUserId(), task.getPartnerId());
        }

        @Override
        public PigHistoryData loadDataFromDB(PigHistoryRequest var) {
            return pigHistoryInteractor.getPigHistoryDB(var.getUserId(), var.getPartnerId());
        }
    }


}
