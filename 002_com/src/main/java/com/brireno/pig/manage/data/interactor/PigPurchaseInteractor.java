/*
 * Fetches pig purchase data over the API. Each request DTO is turned into a body with
 * object2Push...
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;

import java.io.IOException;

public class PigPurchaseInteractor extends AppBaseInteractor implements
        IPigPurchaseInteractor {

    /**
     * Fetches the current receipts for a work plan. The full ApiResult is returned, and unwrapping
     * it is left to the loader below.
     */
    @Override
    public ApiResult<CurrentReceivesInfo> getPigPurchaseData(NextWorkPlanDetailServiceDto nextWorkPlanDetailServiceDto) throws IOException, BizException {
        ApiResult<CurrentReceivesInfo> result = execute(ApiService.Factory.build().getPigPurchaseData(object2PostJson(nextWorkPlanDetailServiceDto)));
        return result;
    }

    /**
     * Returns paged NextPPSInfo detail for a contract and farmer DTO, as a PageResult nested
     * inside the ApiResult.
     */
    @Override
    public ApiResult<PageResult<NextPPSInfo>> getPigPurchaseDetailData(CurrentContractsFarmernInfoDto dto) throws IOException, BizException {
        ApiResult<PageResult<NextPPSInfo>> result = execute(ApiService.Factory.build().getPigPurchaseDetailData(object2PostJson(dto)));
        return result;
    }

    public static class PigPurchaseDataLoader extends DataLoader<NextWorkPlanDetailServiceDto, CurrentReceivesInfo, ApiResult<String>> {
        @Override
        public CurrentReceivesInfo loadDataFromNetwork(NextWorkPlanDetailServiceDto var) throws Throwable {
            // getData unwraps the payload, so callers of this loader never see the ApiResult
            // wrapper.
            ApiResult<CurrentReceivesInfo> result = IPigPurchaseInteractor.Factory.build().getPigPurchaseData(var);
            return result.getData();
        }
    }

    public static class PigPurchaseDatialDataLoader extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<NextPPSInfo>, ApiResult<String>> {
        @Override
        public PageResult<NextPPSInfo> loadDataFromNetwork(CurrentContractsFarmernInfoDto var) throws Throwable {
            // Only the page leaves the loader; the ApiResult around it is dropped here.
            ApiResult<PageResult<NextPPSInfo>> result = IPigPurchaseInteractor.Factory.build().getPigPurchaseDetailData(var);
            return result.getData();
        }
    }
}
