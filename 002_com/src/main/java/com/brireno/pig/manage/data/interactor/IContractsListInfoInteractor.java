/*
 * Declares a single query for a batch of contract list entries, driven by a QueryBatchsRequest and
 * answered as ApiResult<List<ContractsExModel>>. Factory.build constructs a new
 * ContractsListInfoInteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IContractsListInfoInteractor extends IInteractor {

    class Factory {
        public static IContractsListInfoInteractor build() {
            return new ContractsListInfoInteractor();
        }
    }

    /**
     * The list arrives inside an ApiResult, so the list and the wrapper are read separately.
     */
    ApiResult<List<ContractsExModel>> getContractListInfoData(QueryBatchsRequest request) throws IOException, BizException;
}
