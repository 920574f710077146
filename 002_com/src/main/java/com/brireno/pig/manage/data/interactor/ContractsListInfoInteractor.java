/*
 * Fetches the list of extended contract models for a batch query. The interactor converts the
 * QueryBatchsRequest with object2Json, as the query interactors in this package do, while save
 * calls and some list calls use object2PostJson. It returns the full ApiResult, and the loader,
 * reached through IContractsListInfoInteractor.Factory.build(), unwraps the list with getData().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;

import java.io.IOException;
import java.util.List;

public class ContractsListInfoInteractor extends AppBaseInteractor implements IContractsListInfoInteractor {
    @Override
    public ApiResult<List<ContractsExModel>> getContractListInfoData(QueryBatchsRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getContractsListInfoData(object2Json(request)));
    }

    public static class ContractListDataLoader extends DataLoader<QueryBatchsRequest, List<ContractsExModel>, ApiResult<String>> {
        @Override
        public List<ContractsExModel> loadDataFromNetwork(QueryBatchsRequest request) throws Throwable {
            return IContractsListInfoInteractor.Factory.build().getContractListInfoData(request).getData();
        }
    }
}
