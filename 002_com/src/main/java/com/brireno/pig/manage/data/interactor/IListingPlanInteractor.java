/*
 * Declares listing-plan lookups: a summary query and a paged detail query, each returning its
 * payload inside an ApiResult and able to fail with IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextListingPlanDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IListingPlanInteractor extends IInteractor{
    ApiResult<NextLaunchPlanInfo> getListPlanData(NextWorkPlanDetailServiceDto request) throws IOException, BizException;
    ApiResult<PageResult<NextListingPlanDetailInfo>> getListPlanDetailData(CurrentContractsFarmernInfoDto request) throws IOException, BizException;
    class Factory{
        /**
         * Creates a new ListingPlanInteractor on each call; no instance is cached or shared
         * between callers.
         */
        public static IListingPlanInteractor build(){
            return new ListingPlanInteractor();
        }

    }
}
