/*
 * Supplies UserInfo from three sources through UserInfoLoader: the in-memory app state, the local
 * database and the interactor's network method. getDBUserInfo reads all stored UserInfo entities
 * and keeps the first one, returning null when the list is null or empty. getUserInfo returns null
 * in this class.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.UserInfo;
import com.brireno.pig.manage.utils.IAppState;

import java.io.IOException;
import java.util.List;

public class UserInfoInteractor extends AppBaseInteractor implements IUserInfoInteractor {

    private static final String TAG = "UserInfoInteractor";


    @Override
    public UserInfo getDBUserInfo() {
        List<UserInfo> list = Helpers.dBHelper().getEntities(UserInfo.class);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public UserInfo getUserInfo() throws IOException, BizException {
        return null;
    }


    public static class UserInfoLoader extends DataLoader<Void, UserInfo, ApiResult<String>> {
        /**
         * Built once when the loader is constructed and shared by the network read and the
         * database read.
         */
        IUserInfoInteractor userInfoInteractor = IUserInfoInteractor.Factory.build();

        @Override
        public UserInfo loadDataFromMemory(Void aVoid) {
            // The memory read skips the interactor and asks IAppState directly.
            return IAppState.Factory.build().getUserInfo();
        }

        @Override
        public UserInfo loadDataFromNetwork(Void aVoid) throws Throwable {
            return userInfoInteractor.getUserInfo();
        }

        @Override
        public UserInfo loadDataFromDB(Void aVoid) {
            return userInfoInteractor.getDBUserInfo();
        }
    }
}
