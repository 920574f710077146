/*
 * Runs the remote my-work queries: org roles, current work, next work plan, quota index, quota
 * details and paged quota farmers. Each nested loader overrides only the DataLoader network hook
 * and delegates to an interactor from IMyWorkInteractor.Factory. That interactor posts the DTO as
 * JSON through object2PostJson to the matching ApiService endpoint and passes the call to execute.
 * All six interactor methods return the whole ApiResult. Only QueryOrgRolesLoader unwraps it, so
 * the other five loaders leave the status check to their callers.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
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

public class MyWorkInteractor extends AppBaseInteractor implements IMyWorkInteractor {

	/**
	 * Unwraps the role list with getData(), so its result is the list alone. It takes the same
	 * QuotaServiceDto as getIndexDataLoader but reaches a different endpoint.
	 */
	public static class QueryOrgRolesLoader extends  DataLoader<QuotaServiceDto,List<RolesModel>,Void>{

		@Override
		public List<RolesModel> loadDataFromNetwork(QuotaServiceDto param) throws Throwable {
			return IMyWorkInteractor.Factory.build().queryOrgRoles(param).getData();
		}
	}

	/**
	 * Returns the ApiResult unchanged, so the caller gets both the status and the CurrentWorkInfo
	 * payload.
	 */
	public static class getWorkDataLoader extends DataLoader<CurrentWorServiceDto,ApiResult<CurrentWorkInfo>,Void>{

		@Override
		public ApiResult<CurrentWorkInfo> loadDataFromNetwork(CurrentWorServiceDto param) throws Throwable {
			return IMyWorkInteractor.Factory.build().getWorkData(param);
		}
	}

    /**
     * Keeps the ApiResult wrapper around NextWorkPlanInfo, like getWorkDataLoader.
     */
    public static class getPlanDataLoader extends DataLoader<NextWorkPlanServiceDto,ApiResult<NextWorkPlanInfo>,Void>{

        @Override
        public ApiResult<NextWorkPlanInfo> loadDataFromNetwork(NextWorkPlanServiceDto param) throws Throwable {
            return IMyWorkInteractor.Factory.build().getPlanData(param);
        }
    }

    /**
     * Shares QuotaServiceDto with QueryOrgRolesLoader but calls getIndexData, which posts to
     * getMyWorkIndexData, and keeps the wrapper.
     */
    public static class getIndexDataLoader extends  DataLoader<QuotaServiceDto,ApiResult<QuotaInfo>,Void>{

        @Override
        public ApiResult<QuotaInfo> loadDataFromNetwork(QuotaServiceDto param) throws Throwable {
            return IMyWorkInteractor.Factory.build().getIndexData(param);
        }
    }

    /**
     * The ApiResult here wraps a plain list of quota detail entries, not a page.
     */
    public static class getIndexInfoDataLoader extends DataLoader<QuotaDetailInfoDto, ApiResult<List<QuotaDetailInfo>>,Void>{
        @Override
        public ApiResult<List<QuotaDetailInfo>> loadDataFromNetwork(QuotaDetailInfoDto param) throws Throwable {
            return IMyWorkInteractor.Factory.build().getIndexInfoData(param);
        }
    }

    /**
     * Paged form: the ApiResult wraps a PageResult of QuotaFarmerInfo.
     */
    public static class getIndex2InfoDataLoader extends DataLoader<QuotaFarmerInfoDto, ApiResult<PageResult<QuotaFarmerInfo>>,Void>{
        @Override
        public ApiResult<PageResult<QuotaFarmerInfo>> loadDataFromNetwork(QuotaFarmerInfoDto param) throws Throwable {
            return IMyWorkInteractor.Factory.build().getIndex2InfoData(param);
        }
    }

    /**
     * Every interactor method below takes the same steps: build ApiService, serialize the argument
     * with object2PostJson, hand the call to execute and return its ApiResult. IOException or
     * BizException from execute propagates to the loader.
     */
    @Override
	public ApiResult<QuotaInfo> getIndexData(QuotaServiceDto param) throws IOException, BizException {
		return execute(ApiService.Factory.build().getMyWorkIndexData(
				object2PostJson(param)
		));
	}

    @Override
	public ApiResult<NextWorkPlanInfo> getPlanData(NextWorkPlanServiceDto param) throws IOException, BizException {
    	return execute(ApiService.Factory.build().getMyWorkPlanData(
    			object2PostJson(param)
		));
	}

	@Override
	public ApiResult<CurrentWorkInfo> getWorkData(CurrentWorServiceDto param) throws IOException, BizException {

    	return execute(ApiService.Factory.build().getMyWorkWorkData(
    			object2PostJson(param)
		));
	}

	@Override
	public ApiResult<PageResult<QuotaFarmerInfo>> getIndex2InfoData(QuotaFarmerInfoDto dto) throws IOException, BizException {
		return execute(ApiService.Factory.build().getMyWorkIndex2InfoData(
				object2PostJson(dto)
		));
	}

    @Override
    public ApiResult<List<RolesModel>> queryOrgRoles(QuotaServiceDto param) throws IOException, BizException {
		// Called by QueryOrgRolesLoader, which is the only loader here that strips the wrapper
		// with getData().
		return execute(ApiService.Factory.build().queryOrgRoles(
				object2PostJson(param)
		));
    }

    @Override
    public ApiResult<List<QuotaDetailInfo>> getIndexInfoData(QuotaDetailInfoDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getMyWorkIndexInfoData(
                object2PostJson(dto)
        ));
    }
}
