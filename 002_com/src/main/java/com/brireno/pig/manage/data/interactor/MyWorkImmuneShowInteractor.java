/*
 * Requests a paged list of immunization items for a contracted farmer from the remote API.
 * MyWorkImmune2InfoDataLoader hands its CurrentContractsFarmernInfoDto to an interactor built by
 * IMyWorkImmuneShowInteractor.Factory. That interactor serializes the DTO with object2PostJson,
 * executes the call and returns the PageResult payload.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;

import java.io.IOException;

public class MyWorkImmuneShowInteractor extends AppBaseInteractor implements IMyWorkImmuneShowInteractor{

    public static class MyWorkImmune2InfoDataLoader extends  DataLoader<CurrentContractsFarmernInfoDto,PageResult<CurrentImmunesItems2Info>,ApiResult<String>>{
        @Override
        public PageResult<CurrentImmunesItems2Info> loadDataFromNetwork(CurrentContractsFarmernInfoDto param) throws Throwable {
            return IMyWorkImmuneShowInteractor.Factory.build().getMyWorkImmune2InfoData(param);
        }
    }

    @Override
    public PageResult<CurrentImmunesItems2Info> getMyWorkImmune2InfoData(CurrentContractsFarmernInfoDto param) throws IOException, BizException {
        // The ApiResult wrapper is discarded by getData(), so paging details come only from the
        // returned PageResult.
        return execute(ApiService.Factory.build().getMyWorkImmune2InfoData(
                object2PostJson(param)
        )).getData();
    }

}
