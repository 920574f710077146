/*
 * Declares one call that fetches next-launch plan info for a work-plan detail request, returned
 * inside ApiResult and able to throw IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IListingInteractor extends IInteractor {
    ApiResult<NextLaunchPlanInfo> getListingData(NextWorkPlanDetailServiceDto nextWorkPlanDetailServiceDto) throws IOException, BizException;
    class Factory{
        public static IListingInteractor build(){
            // Returns a new ListingInteractor on each call rather than a shared one.
            return new ListingInteractor();
        }
    }
}
