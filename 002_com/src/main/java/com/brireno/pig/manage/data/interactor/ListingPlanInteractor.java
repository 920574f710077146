/*
 * Fetches the next-batch listing plan and its paged detail rows. Each of the two nested loaders
 * gets an IListingPlanInteractor from its Factory, calls one interactor method, and unwraps the
 * returned ApiResult. Each interactor method serializes its request with object2PostJson, runs the
 * ApiService call through execute, and returns the whole ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextListingPlanDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;

import java.io.IOException;

/**
 * 使用说明：下批转栏详情网络请求接口默认实现
 */
public class ListingPlanInteractor extends AppBaseInteractor implements IListingPlanInteractor {

    /**
     * Detail loader. It takes a CurrentContractsFarmernInfoDto as its paging query and returns
     * only the page of NextListingPlanDetailInfo.
     */
    public static class ListingPlanDetailDataLoader extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<NextListingPlanDetailInfo>, ApiResult<String>> {

        @Override
        public PageResult<NextListingPlanDetailInfo> loadDataFromNetwork(CurrentContractsFarmernInfoDto request) throws Throwable {
            ApiResult<PageResult<NextListingPlanDetailInfo>> result = IListingPlanInteractor.Factory.build().getListPlanDetailData(request);
            return result.getData();
        }
    }

    /**
     * Summary loader. It returns the NextLaunchPlanInfo carried in the response data.
     */
    public static class ListingPlanDataLoader extends DataLoader<NextWorkPlanDetailServiceDto, NextLaunchPlanInfo, ApiResult<String>> {
        @Override
        public NextLaunchPlanInfo loadDataFromNetwork(NextWorkPlanDetailServiceDto request) throws Throwable {
            return IListingPlanInteractor.Factory.build().getListPlanData(request).getData();
        }
    }

    @Override
    public ApiResult<NextLaunchPlanInfo> getListPlanData(NextWorkPlanDetailServiceDto request) throws IOException, BizException {
        // Sends the request to the same getListingPlanData endpoint that ListingInteractor uses.
        ApiResult<NextLaunchPlanInfo> result = execute(ApiService.Factory.build().getListingPlanData(object2PostJson(request)));
        return result;
    }


    @Override
    public ApiResult<PageResult<NextListingPlanDetailInfo>> getListPlanDetailData(CurrentContractsFarmernInfoDto request) throws IOException, BizException {
        // Returns the full ApiResult, so the loader, not this method, decides to keep only the
        // page.
        ApiResult<PageResult<NextListingPlanDetailInfo>> result = execute(ApiService.Factory.build().getListingPlanDetailData(object2PostJson(request)));
        return result;
    }

}
