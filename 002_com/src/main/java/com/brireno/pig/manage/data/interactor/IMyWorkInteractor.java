/*
 * Declares the work-page queries: quota summary, quota detail list, paged quota farmers, next work
 * plan, current work and organisation roles, each returning its payload inside ApiResult and
 * throwing IOException or BizException. It extends no base interface.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfo;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfoDto;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorServiceDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanServiceDto;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaServiceDto;

import java.io.IOException;
import java.util.List;

public interface IMyWorkInteractor{
    /**
     * Quota summary request; getIndexInfoData and getIndex2InfoData take their own DTO types, so
     * each of those calls needs a separately built request.
     */
    ApiResult<QuotaInfo> getIndexData(QuotaServiceDto request) throws IOException, BizException;
    ApiResult<List<QuotaDetailInfo>> getIndexInfoData(QuotaDetailInfoDto request) throws IOException, BizException;
    ApiResult<PageResult<QuotaFarmerInfo>> getIndex2InfoData(QuotaFarmerInfoDto request) throws IOException, BizException;
    ApiResult<NextWorkPlanInfo> getPlanData(NextWorkPlanServiceDto request) throws IOException, BizException;
    ApiResult<CurrentWorkInfo> getWorkData(CurrentWorServiceDto request) throws IOException, BizException;
    /**
     * Uses QuotaServiceDto, the same request type as getIndexData, so the same request object type
     * can be passed to both calls.
     */
    ApiResult<List<RolesModel>> queryOrgRoles(QuotaServiceDto param) throws IOException, BizException;
    class Factory{
        /**
         * Returns a new MyWorkInteractor on each call; nothing is cached.
         */
        public static IMyWorkInteractor build(){
            return new MyWorkInteractor();
        }

    }
}
