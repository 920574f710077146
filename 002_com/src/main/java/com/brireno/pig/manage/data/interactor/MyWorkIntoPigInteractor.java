/*
 * Requests CurrentReceivesInfo for a CurrentWorkDetailDto from the remote API. MyWorkIntoPigLoader
 * forwards to an interactor from IMyWorkIntoPigInteractor.Factory. That interactor posts the DTO
 * with object2PostJson, runs execute and returns only the payload.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

import java.io.IOException;

public class MyWorkIntoPigInteractor extends AppBaseInteractor implements IMyWorkIntoPigInteractor {
    
    public static class MyWorkIntoPigLoader extends  DataLoader<CurrentWorkDetailDto,CurrentReceivesInfo,ApiResult<String>>{

        @Override
        public CurrentReceivesInfo loadDataFromNetwork(CurrentWorkDetailDto param) throws Throwable {
            return IMyWorkIntoPigInteractor.Factory.build().getMyWorkIntoPigData(param);
        }

    }
    


    @Override
    public CurrentReceivesInfo getMyWorkIntoPigData(CurrentWorkDetailDto param) throws IOException, BizException {
        // Exceptions from execute propagate unchanged; a successful call yields only getData().
        return execute(ApiService.Factory.build().getMyWorkIntoPigData(
                object2PostJson(param)
        )).getData();
    }
}
