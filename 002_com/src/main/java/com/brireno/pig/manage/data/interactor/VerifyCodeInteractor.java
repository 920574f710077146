/*
 * A DataLoader that sends a login check code through a freshly built login interactor; it yields
 * no data, so success means only that the call did not throw.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;

/**
 * 发送验证码（找回密码、修改密码）
 */
public class VerifyCodeInteractor extends AppBaseInteractor {

    public static class VerifyLoader extends DataLoader<CheckCodeRequest, Void, ApiResult<String>> {
        @Override
        public Void loadDataFromNetwork(CheckCodeRequest request) throws Throwable {
            ILoginInteractor.Factory.build().sendLoginCheckCode(request);
            return null;
        }
    }
}
