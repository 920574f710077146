/*
 * Fetches the current send-out sales info for a work detail. getCurrentDeath serializes a
 * CurrentWorkDetailDto with object2Json, calls the getCurrentSendOut endpoint through execute and
 * returns only the CurrentSalesInfo payload. SendOutLoader constructs a SendOutInteractor
 * directly, because the class implements no interface that has a factory.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

import java.io.IOException;

public class SendOutInteractor extends AppBaseInteractor {

    public CurrentSalesInfo getCurrentDeath(CurrentWorkDetailDto request) throws IOException, BizException {

        return execute(ApiService.Factory.build().getCurrentSendOut(object2Json(request))).getData();
    }

    public static class SendOutLoader extends DataLoader<CurrentWorkDetailDto, CurrentSalesInfo, ApiResult<String>> {

        @Override
        public CurrentSalesInfo loadDataFromNetwork(CurrentWorkDetailDto currentWorkDetailDto) throws Throwable {
            return new SendOutInteractor().getCurrentDeath(currentWorkDetailDto);
        }
    }
}
