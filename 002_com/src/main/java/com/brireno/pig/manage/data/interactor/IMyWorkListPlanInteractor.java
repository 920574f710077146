/*
 * Declares listing-plan work queries: a paged list of WaitSalesBatchInfo, a paged list of
 * LaunchPlansExModel, and an audit call for a launch plan. The two queries return PageResult
 * directly, while the audit returns a String inside ApiResult; all three throw IOException or
 * BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.data.modelv1.sell.AuditLaunchPlanServiceDto;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMyWorkListPlanInteractor extends IInteractor{

    PageResult<WaitSalesBatchInfo> getListPlanReadyData(QueryWaitSaleBatchsDto request) throws IOException, BizException;
    PageResult<LaunchPlansExModel> getSellPlanData(QueryLaunchplansDto request) throws IOException, BizException;
    ApiResult<String> auditLaunchPlan(AuditLaunchPlanServiceDto request) throws IOException, BizException;
    class Factory{
        /**
         * Returns a new MyWorkListPlanInteractor, typed as the concrete class.
         */
        public static MyWorkListPlanInteractor build(){
            return new MyWorkListPlanInteractor();
        }

    }
}
