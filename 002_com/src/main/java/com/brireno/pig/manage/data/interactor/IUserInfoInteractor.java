/*
 * Declares two ways to get a UserInfo. getUserInfo may fail with IOException or BizException,
 * while getDBUserInfo declares no checked exceptions. Factory returns a new UserInfoInteractor on
 * each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.UserInfo;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IUserInfoInteractor extends IInteractor {
    /**
     * 获取用户信息
     *
     * @return
     * @throws IOException
     * @throws BizException
     */
    UserInfo getUserInfo() throws IOException, BizException;

    /**
     * 获取本地存储的用户信息
     * @return
     */
    UserInfo getDBUserInfo();

    class Factory {
        public static IUserInfoInteractor build() {
            return new UserInfoInteractor();
        }
    }
}
