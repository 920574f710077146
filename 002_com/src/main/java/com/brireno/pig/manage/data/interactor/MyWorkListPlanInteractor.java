/*
 * Covers three remote operations: a paged list of batches waiting for sale, a paged list of launch
 * plans, and auditing a launch plan. Each loader delegates its network hook to an interactor from
 * IMyWorkListPlanInteractor.Factory. Each interactor method posts its DTO through object2PostJson
 * and execute. The two list queries unwrap their PageResult payloads, while the audit returns the
 * whole ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.data.modelv1.sell.AuditLaunchPlanServiceDto;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;

import java.io.IOException;

public class MyWorkListPlanInteractor extends AppBaseInteractor implements IMyWorkListPlanInteractor {

    /**
     * Takes the wait-sale query DTO and yields one page of WaitSalesBatchInfo, already unwrapped
     * from the ApiResult.
     */
    public static class MyWorkListPlanReadyLoader extends DataLoader<QueryWaitSaleBatchsDto,
            PageResult<WaitSalesBatchInfo>,ApiResult<String>>{

        @Override
        public PageResult<WaitSalesBatchInfo> loadDataFromNetwork(QueryWaitSaleBatchsDto param) throws Throwable {
            return IMyWorkListPlanInteractor.Factory.build().getListPlanReadyData(param);
        }
    }

    /**
     * Its result type is ApiResult<String>, the same as the third type argument, and it carries
     * the server reply rather than an unwrapped payload.
     */
    public static class AuditLaunchPlanLoader extends DataLoader<AuditLaunchPlanServiceDto,ApiResult<String>, ApiResult<String>>{

        @Override
        public ApiResult<String> loadDataFromNetwork(AuditLaunchPlanServiceDto param) throws Throwable {
            return IMyWorkListPlanInteractor.Factory.build().auditLaunchPlan(param);
        }
    }

    /**
     * Same pattern as MyWorkListPlanReadyLoader, but it pages LaunchPlansExModel through
     * getSellPlanData.
     */
    public static class MyWorkSellPlanLoader extends DataLoader<QueryLaunchplansDto,
            PageResult<LaunchPlansExModel>,ApiResult<String>>{
        @Override
        public PageResult<LaunchPlansExModel> loadDataFromNetwork(QueryLaunchplansDto param) throws Throwable {
            return IMyWorkListPlanInteractor.Factory.build().getSellPlanData(param);
        }
    }


    /**
     * Like getSellPlanData, this posts the query and returns only the page; paging inputs come
     * from the DTO as serialized.
     */
    @Override
    public PageResult<WaitSalesBatchInfo> getListPlanReadyData(QueryWaitSaleBatchsDto param)
            throws IOException, BizException {
        return execute(ApiService.Factory.build().getListPlanReadyData(
                object2PostJson(param)
        )).getData();
    }

    @Override
    public PageResult<LaunchPlansExModel> getSellPlanData(QueryLaunchplansDto param)
            throws IOException, BizException {
        return execute(ApiService.Factory.build().getSellPlanData(
                object2PostJson(param)
        )).getData();
    }

    @Override
    public ApiResult<String> auditLaunchPlan(AuditLaunchPlanServiceDto param) throws IOException, BizException {
        // Returns the wrapper as is, so the status of the audit call reaches the caller of
        // AuditLaunchPlanLoader.
        return execute(ApiService.Factory.build().auditLaunchPlan(
                object2PostJson(param)
        ));
    }

}
