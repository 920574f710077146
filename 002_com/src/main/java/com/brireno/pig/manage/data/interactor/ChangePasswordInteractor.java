/*
 * Sends a password change request to the server and reports success as a Boolean. The loader
 * creates a new ChangePasswordInteractor on each call instead of going through a factory.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.ChangePasswordRequest;

import java.io.IOException;

public class ChangePasswordInteractor extends AppBaseInteractor {
    public Boolean changePassword(ChangePasswordRequest request) throws IOException, BizException {
        // Success means a result code of exactly 0, and any other code gives false. Failures
        // reported by execute propagate as the declared IOException or BizException.
        return execute(ApiService.Factory.build().changePwd(object2Json(request))).getCode() == 0;
    }


    public static class ChangePasswordLoader extends DataLoader<ChangePasswordRequest, Void, ApiResult<String>> {
        @Override
        public Void loadDataFromNetwork(ChangePasswordRequest request) throws Throwable {
            new ChangePasswordInteractor().changePassword(request);
            return null;
        }
    }
}
