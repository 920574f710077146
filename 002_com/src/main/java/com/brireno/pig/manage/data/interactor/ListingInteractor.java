/*
 * Fetches the next-batch listing plan through ApiService. ListingDataLoader gets an
 * IListingInteractor from its Factory, calls getListingData, and unwraps the ApiResult to its
 * NextLaunchPlanInfo.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;

import java.io.IOException;

/**
 * 使用说明：下批转栏页面类接口默认实现
 */
public class ListingInteractor extends AppBaseInteractor implements IListingInteractor {

    /**
     * Read-only loader whose result is the plan object alone, without the response code.
     */
    public static class ListingDataLoader extends DataLoader<NextWorkPlanDetailServiceDto, NextLaunchPlanInfo, ApiResult<String>> {

        @Override
        public NextLaunchPlanInfo loadDataFromNetwork(NextWorkPlanDetailServiceDto request) throws Throwable {
            return IListingInteractor.Factory.build().getListingData(request).getData();
        }
    }

    @Override
    public ApiResult<NextLaunchPlanInfo> getListingData(NextWorkPlanDetailServiceDto request) throws IOException, BizException {
        // Uses the same getListingPlanData endpoint and object2PostJson serialization as
        // ListingPlanInteractor.getListPlanData.
        ApiResult<NextLaunchPlanInfo> result = execute(ApiService.Factory.build().getListingPlanData(object2PostJson(request)));
        return result;
    }

}
