/*
 * Requests immunization data for a current work item from the remote API. The loader passes its
 * CurrentWorkDetailDto to an interactor from IMyWorkImmuneInteractor.Factory. That interactor
 * posts the DTO as JSON via object2PostJson and unwraps the payload of the executed call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

import java.io.IOException;

public class MyWorkImmuneInteractor extends AppBaseInteractor implements IMyWorkImmuneInteractor {

    public static class MyWorkImmuneLoader extends  DataLoader<CurrentWorkDetailDto,CurrentImmunesInfo,ApiResult<String>>{
        @Override
        public CurrentImmunesInfo loadDataFromNetwork(CurrentWorkDetailDto param) throws Throwable {
            return IMyWorkImmuneInteractor.Factory.build().getMyWorkImmuneData(param);
        }
    }


    @Override
    public CurrentImmunesInfo getMyWorkImmuneData(CurrentWorkDetailDto param) throws IOException, BizException {
        // Any IOException or BizException from execute propagates unchanged out of
        // loadDataFromNetwork; on success only the CurrentImmunesInfo payload is kept.
        return execute(ApiService.Factory.build().getMyWorkImmuneData(
                object2PostJson(param )
        )).getData();
    }


}
