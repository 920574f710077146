/*
 * Keeps a user's pact record in app memory and in the local database, and uploads it to the
 * server. PactLoader maps the DataLoader hooks: memory reads the copy in IAppState, and the
 * database hook looks the record up by user id. Saving goes through savePactData, which updates
 * memory and the database before it executes the upload.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PactModel;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class PactInteractor extends AppBaseInteractor implements IPactInteractor {
    public static class PactLoader extends DataLoader<String, PactModel, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(PactModel param) throws Throwable {
            IPactInteractor.Factory.build().savePactData(param);
            // Returns null in every case; the outcome of the upload reaches the caller only as an
            // exception thrown by savePactData.
            return null;
        }

        @Override
        public PactModel loadDataFromMemory(String param) {
            return IAppState.Factory.build().getPactModel();
        }

        @Override
        public PactModel loadDataFromDB(String param) {
            return IPactInteractor.Factory.build().getPactData(param);
        }

        @Override
        public int getOperType() {
            return 8;
        }
    }

    @Override
    public PactModel getPactData(String userId) {
        PactModel pactModel = null;
        IDBHelper dbHelper = Helpers.dBHelper();
        // userId binds to the single placeholder. If several rows match, the first one in the
        // returned list is used, and a null or empty list leaves the result null.
        List<PactModel> userPact = dbHelper.getEntities(PactModel.class, "userId=? ", userId);
        if (userPact != null && userPact.size() > 0) {
            pactModel = userPact.get(0);
        }

        return pactModel;
    }

    @Override
    public boolean savePactData(PactModel pactModel) throws IOException, BizException {
        // The call is created first but executed only at the end, after IAppState and the database
        // already hold the new model. If execute throws, both local copies keep values that the
        // server never accepted.
        Call<ResponseData<String>> call = ApiService.Factory.build().savePactInfo(object2Json(pactModel));
        IAppState state = IAppState.Factory.build();
        state.setPactModel(pactModel);

        IDBHelper dbHelper = Helpers.dBHelper();
        dbHelper.putEntity(pactModel);
        ApiResult<String> result = execute(call);
        // Success means a result code of exactly 0; any other code gives false.
        return result.getCode() == 0;
    }
}
