/*
 * Loads a page of farmer settlement records. Unlike most interactors here, getSettlementData
 * unwraps the ApiResult itself and returns the PageResult, so the loader passes that value
 * straight through instead of calling getData().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementReqest;

import java.io.IOException;

public class SettlementInteractor extends AppBaseInteractor implements ISettlementInteractor {

    @Override
    public PageResult<FarmerSettlementExModel> getSettlementData(FarmerSettlementReqest request) throws IOException, BizException {
        // The request goes out through object2Json to the getSettementData endpoint. The envelope
        // is discarded here, so callers of the interface never see it.
        return execute(ApiService.Factory.build().getSettementData(object2Json(request))).getData();
    }

    public static class GetSettementDataLoader extends DataLoader<FarmerSettlementReqest, PageResult<FarmerSettlementExModel>, ApiResult<String>> {

        @Override
        public PageResult<FarmerSettlementExModel> loadDataFromNetwork(FarmerSettlementReqest request) throws Throwable {
            return ISettlementInteractor.Factory.build().getSettlementData(request);
        }
    }
}
