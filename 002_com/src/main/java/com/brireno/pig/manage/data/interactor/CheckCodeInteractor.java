/*
 * Submits a code check to the server, turning a result code of 0 into true and any other code into
 * false. The loader creates its own CheckCodeInteractor on each call and always returns null as
 * its Void result, so it does not pass that boolean on.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest1;

import java.io.IOException;

public class CheckCodeInteractor extends AppBaseInteractor {
    public boolean checkCode(CheckCodeRequest1 request) throws IOException, BizException {
        return execute(ApiService.Factory.build().checkCode(object2Json(request))).getCode() == 0;
    }


    public static class CheckCodeLoader extends DataLoader<CheckCodeRequest1, Void, ApiResult<String>> {
        @Override
        public Void loadDataFromNetwork(CheckCodeRequest1 request) throws Throwable {
            new CheckCodeInteractor().checkCode(request);
            return null;
        }
    }
}
