/*
 * Looks up farmer profile data for a batch. batchToFarmerInfo posts the BatchRequest as JSON
 * through execute and returns only the result's data. The nested loader exposes that call as the
 * network source of a DataLoader.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;

import java.io.IOException;

public class BatchToFarmerInfoInteractor extends AppBaseInteractor implements IBatchToFarmerInfoInteractor {

    @Override
    public PorkerBatchProfilesExModel batchToFarmerInfo(BatchRequest batchRequest) throws IOException, BizException {
        return execute(ApiService.Factory.build().getBatchToFarmerInfo(object2PostJson(batchRequest))).getData();
    }

    public static class BatchToFarmerInfoDataLoader extends DataLoader<BatchRequest, PorkerBatchProfilesExModel, ApiResult<String>> {

        public BatchToFarmerInfoDataLoader() {

        }

        @Override
        public PorkerBatchProfilesExModel loadDataFromNetwork(BatchRequest batchRequest) throws Throwable {
            // A new interactor is obtained from IBatchToFarmerInfoInteractor.Factory on every
            // load.
            return IBatchToFarmerInfoInteractor.Factory.build().batchToFarmerInfo(batchRequest);
        }
    }
}
