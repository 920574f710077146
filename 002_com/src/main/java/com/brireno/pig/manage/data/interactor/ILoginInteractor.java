/*
 * Declares login operations (sign-in, password change, check-code sending and user-info lookup)
 * and a Factory that builds a new LoginInteractor on each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.ChangePassRequest;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.LoginRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ILoginInteractor extends IInteractor{
    LoginInfo login(LoginRequest request) throws BizException, IOException;

    boolean changePassword(ChangePassRequest request) throws BizException, IOException;

    /**
     * Declares no checked exceptions, unlike the other three methods, so callers can read user
     * info without handling IOException or BizException.
     */
    LoginInfo getUserInfo();

    boolean sendLoginCheckCode(CheckCodeRequest request) throws IOException, BizException;

    class Factory{
        public static ILoginInteractor build(){
            return new LoginInteractor();
        }

    }
}
