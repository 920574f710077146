/*
 * Declares pig-purchase queries: a summary keyed by a NextWorkPlanDetailServiceDto and a paged
 * detail list of NextPPSInfo keyed by a CurrentContractsFarmernInfoDto. Both wrap their payload in
 * ApiResult and throw IOException or BizException, and Factory.build returns a new
 * PigPurchaseInteractor each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IPigPurchaseInteractor extends IInteractor{
    /**
     * The summary payload type is CurrentReceivesInfo, the same type getMyWorkIntoPigData returns.
     */
    ApiResult<CurrentReceivesInfo> getPigPurchaseData(NextWorkPlanDetailServiceDto request) throws IOException, BizException;
    ApiResult<PageResult<NextPPSInfo>> getPigPurchaseDetailData(CurrentContractsFarmernInfoDto request) throws IOException, BizException;
    class Factory{
        public static IPigPurchaseInteractor build(){
            return new PigPurchaseInteractor();
        }

    }
}
