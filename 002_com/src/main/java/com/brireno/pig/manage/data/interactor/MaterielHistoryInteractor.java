/*
 * Fetches paged material history records and deletes single material records through the remote
 * API. Each nested loader turns a DataLoader network request into a call on an interactor obtained
 * from IMaterielHistoryInteractor.Factory. The interactor methods then send the request body to
 * ApiService and pass the call to execute. The history loader unwraps the page payload, while the
 * delete loader returns the whole ApiResult to its caller.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryReq;

import java.io.IOException;

public class MaterielHistoryInteractor extends AppBaseInteractor implements IMaterielHistoryInteractor {
    public static class MaterielHistoryDataDataLoader extends DataLoader<MaterielHistoryReq, PageResult<MaterielHistoryModel>,ApiResult<String>> {

        @Override
        public PageResult<MaterielHistoryModel> loadDataFromNetwork(MaterielHistoryReq param) throws Throwable {
            // Only the data part of the executed result is returned, so the loader yields the
            // PageResult itself rather than the ApiResult wrapper.
            return IMaterielHistoryInteractor.Factory.build()
                    .getMaterielHistoryData(param).getData();
        }
    }

public static class MaterielDeleteDataLoader extends DataLoader<String, ApiResult<String>,ApiResult<String>> {

    @Override
    public ApiResult<String> loadDataFromNetwork(String param) throws Throwable {
        return IMaterielHistoryInteractor.Factory.build()
                .materielDeleteData(param);
    }

}
    @Override
    public ApiResult<PageResult<MaterielHistoryModel>> getMaterielHistoryData(MaterielHistoryReq req)
            throws IOException, BizException {
        return execute(ApiService.Factory.build().getMaterielHistoryData(object2Json(req)));
    }
    @Override
    public ApiResult<String> materielDeleteData(String uid)
            throws IOException, BizException {
        // Builds a one-field JSON body by string concatenation; for uid abc the body sent is
        // {"uid":"abc"}.
        String json="{\"uid\":"+"\"" + uid+"\""+"}";

        return execute(ApiService.Factory.build().materielDeleteData(json));
    }
}
