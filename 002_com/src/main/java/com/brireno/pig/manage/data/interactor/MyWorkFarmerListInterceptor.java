/*
 * Requests the farmer list for a current work item from the remote API. MyWorkFarmerListLoader
 * forwards the DataLoader network request to an interactor from
 * IMyWorkFarmerListInterceptor.Factory. That interactor serializes the CurrentWorkDetailDto with
 * object2PostJson, runs the call through execute and returns only the payload.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

import java.io.IOException;

public class MyWorkFarmerListInterceptor extends AppBaseInteractor implements IMyWorkFarmerListInterceptor {

    public static class MyWorkFarmerListLoader extends  DataLoader<CurrentWorkDetailDto,CurrentFarmersInfo,ApiResult<String>>{

        @Override
        public CurrentFarmersInfo loadDataFromNetwork(CurrentWorkDetailDto param) throws Throwable {
            return IMyWorkFarmerListInterceptor.Factory.build().getMyWorkFarmerListData(param);
        }
    }

    @Override
    public CurrentFarmersInfo getMyWorkFarmerListData(CurrentWorkDetailDto currentWorkDetailDto) throws BizException, IOException {
        // getData() drops the ApiResult wrapper, so errors reach the caller only as the declared
        // IOException or BizException.
        return execute(ApiService.Factory.build().getMyWorkFarmerListData(
                object2PostJson(currentWorkDetailDto )
        )).getData();
    }
}
