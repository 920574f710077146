/*
 * Submits a password-reset request and reports whether the server accepted it, with a nested
 * loader that runs the same call for DataLoader-based screens.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.ForgetPasswordReq;

import java.io.IOException;

/**
 * 重置密码
 */

public class ForgetPasswordInteractor extends AppBaseInteractor {

    public ForgetPasswordInteractor() {

    }

    /**
     * A result code of exactly 0 counts as success and any other code returns false, while
     * exceptions thrown by execute propagate to the caller.
     */
    public boolean forgetPassword(ForgetPasswordReq req) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().forgetPwd(object2Json(req)));
        if (result.getCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static class ForgetPasswordLoader extends DataLoader<ForgetPasswordReq, Void, ApiResult<String>> {

        @Override
        public Void loadDataFromNetwork(ForgetPasswordReq req) throws Throwable {
            // The boolean outcome is not passed on: the loader always yields null, so only
            // exceptions from the call show a failed request.
            new ForgetPasswordInteractor().forgetPassword(req);
            return null;
        }
    }
}
