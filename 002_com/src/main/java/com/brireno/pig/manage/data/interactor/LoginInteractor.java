/*
 * Handles login, password change and check-code sending, and caches the logged-in user.
 * LoginInfoLoader gives the DataLoader base three sources for a LoginInfo: app memory through
 * IAppState, a local database through IDBHelper, and the network through login. It writes the
 * result back to memory and to the database. The database keeps one LoginInfo row, with its roles,
 * service departments and org roles linked by _parent to the user uid. The user's own organization
 * is stored in the OrganizeModel table with an empty uid so it can be told apart when reading. The
 * password-related calls replace the password fields on the request object with an upper-cased
 * Tools.getMd5 value before sending.
 */
package com.brireno.pig.manage.data.interactor;

import android.text.TextUtils;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.ChangePassRequest;
import com.brireno.pig.manage.data.modelv1.CheckCodeRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.LoginRequest;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class LoginInteractor extends AppBaseInteractor implements ILoginInteractor {

    private static final String TAG = "LoginInteractor";

    /**
     * Gives the DataLoader base memory, database and network sources for LoginInfo. How those
     * sources are ordered is left to the base class.
     */
    public static class LoginInfoLoader extends DataLoader<LoginRequest,LoginInfo, ApiResult<String>> {
        public LoginInfoLoader() {
            super();
        }

        @Override
        public LoginInfo loadDataFromNetwork(LoginRequest request) throws Throwable {
            return ILoginInteractor.Factory.build().login(request);
        }

        /**
         * Puts the loaded user into IAppState, where getUserInfo and loadDataFromMemory read it
         * back.
         */
        @Override
        public void saveDataToMemory(LoginInfo loginInfo) {
            IAppState.Factory.build().setLoginInfo(loginInfo);
        }

        @Override
        public ApiResult<String> saveDataToNetwork(LoginInfo data) throws Throwable {
            return super.saveDataToNetwork(data);
        }

        /**
         * Ignores the request and returns whatever user IAppState currently holds, which may be
         * null.
         */
        @Override
        public LoginInfo loadDataFromMemory(LoginRequest request) {
            return IAppState.Factory.build().getLoginInfo();
        }

        @Override
        public LoginInfo loadDataFromDB(LoginRequest request) {

            // 查询条件为传入一个登录account
            IDBHelper dbHelper = Helpers.dBHelper();
            List<LoginInfo> users = null;
            // A null request or an empty account selects every stored LoginInfo. Otherwise only
            // the rows whose account matches are selected.
            if (request != null && request.getAccount() != null && !request.getAccount().equals("")) {
                users = dbHelper.getEntities(LoginInfo.class, "account = ?", request.getAccount());
            } else {
                users = dbHelper.getEntities(LoginInfo.class);
            }
            if (users == null || users.size() == 0)
                return null;

            //角色，机构列表，服务公司
            for (LoginInfo loginInfo : users) {
                // Roles are linked to the user through _parent, which saveDataToDB sets to the
                // user uid.
                List<RolesModel> roles = dbHelper.getEntities(RolesModel.class, "_parent=?", loginInfo.getUid());
                if (roles != null)
                    loginInfo.setRoles(roles);
                // Every OrganizeModel row is read, not only those for this user. Any row with an
                // empty uid is the user's organization: its uid is restored from _parent and the
                // row leaves the list. If there are several such rows, the last one wins. The
                // remaining rows become the service departments.
                List<OrganizeModel> companys = dbHelper.getEntities(OrganizeModel.class);
                if (companys != null && companys.size() > 0) {
                    for (int i = 0; i < companys.size(); i++) {
                        if (TextUtils.isEmpty(companys.get(i).getUid())) {
                            companys.get(i).setUid(companys.get(i).get_parent());
                            loginInfo.setOrganize(companys.get(i));
                            // i-- keeps the index on the element that slid into the removed slot,
                            // so the next item is not skipped. For example, removing index 1 of
                            // [a, b, c] leaves [a, c], and c is checked at index 1.
                            companys.remove(i--);
                        }
                    }
                    loginInfo.setServiceDepts(companys);
                }
                List<OrgRolesModel> orgRolesModels = dbHelper.getEntities(OrgRolesModel.class, "_parent=?", loginInfo.getUid());
                if (orgRolesModels != null)
                    loginInfo.setOrgRoles(orgRolesModels);
            }
            // Each matched user is filled in, but only the first is returned.
            return users.get(0);
        }



        @Override
        public void saveDataToDB(LoginInfo loginInfo) {
            IDBHelper dbHelper = Helpers.dBHelper();
            // Clearing before inserting leaves exactly one LoginInfo row, so loadDataFromDB with
            // no account returns this user.
            dbHelper.clearEntities(LoginInfo.class);
            dbHelper.putEntity(loginInfo);
            // Each child table is cleared only when its list is non-null. A null list leaves the
            // previous rows in place.
            if (loginInfo.getRoles()!=null) {
                dbHelper.clearEntities(RolesModel.class);
                for (int i=0;i<loginInfo.getRoles().size();i++) {
                    loginInfo.getRoles().get(i).set_parent(loginInfo.getUid());
                    dbHelper.putEntity(loginInfo.getRoles().get(i));
                }
            }
            if(loginInfo.getServiceDepts()!=null){
                dbHelper.clearEntities(OrganizeModel.class);
                for (int i = 0; i < loginInfo.getServiceDepts().size(); i++) {
                    loginInfo.getServiceDepts().get(i).set_parent(loginInfo.getUid());
                    dbHelper.putEntity(loginInfo.getServiceDepts().get(i));
                }
            }
            // 所属机构以空uid保存，原uid存入_parent
            if(loginInfo.getOrganize()!=null){
                // This mutates the in-memory organize object: after the save, its uid is "" and
                // _parent holds the old uid. Any caller still holding loginInfo sees that change.
                loginInfo.getOrganize().set_parent(loginInfo.getOrganize().getUid());
                loginInfo.getOrganize().setUid("");
                dbHelper.putEntity(loginInfo.getOrganize());
            }
            if(loginInfo.getOrgRoles()!=null){
                dbHelper.clearEntities(OrgRolesModel.class);
                for (int i=0;i<loginInfo.getOrgRoles().size();i++){
                    loginInfo.getOrgRoles().get(i).set_parent(loginInfo.getUid());
                    dbHelper.putEntity(loginInfo.getOrgRoles().get(i));
                }
            }
        }


    }


    /**
     * Sends a login check code and returns null. The boolean from sendLoginCheckCode is discarded,
     * so the caller learns only whether an exception was thrown.
     */
    public static class SendCodeLoader extends DataLoader<CheckCodeRequest, Void, ApiResult<String>> {
        @Override
        public Void loadDataFromNetwork(CheckCodeRequest request) throws Throwable {
            ILoginInteractor.Factory.build().sendLoginCheckCode(request);
            return null;
        }
    }

    @Override
    public LoginInfo getUserInfo() {
        return IAppState.Factory.build().getLoginInfo();
    }

    @Override
    public LoginInfo login(LoginRequest loginRequest) throws BizException, IOException {
        // Overwrites the password on the caller's request. Calling login again with the same
        // object would hash the already-hashed value.
        loginRequest.setPassword(Tools.getMd5(loginRequest.getPassword()).toUpperCase());
        ApiResult<LoginInfo> response = execute(ApiService.Factory.build().getLoginInfo(object2Json(loginRequest)))
               ;
        return response.getData();


    }

    @Override
    public boolean changePassword(ChangePassRequest request) throws BizException, IOException {
        // Both passwords are replaced in place on the request before it is serialized.
        request.setOldPassword(Tools.getMd5(request.getOldPassword()).toUpperCase());
        request.setNewPassword(Tools.getMd5(request.getNewPassword()).toUpperCase());
        ApiResult<String> response = execute(ApiService.Factory.build().changePassword(object2Json(request)))
               ;
        // Returns true only for response code 0. Other codes that execute lets through give false.
        if(response.getCode()==0){
            return true;
        }
        return false;
    }
    @Override
    public boolean sendLoginCheckCode(CheckCodeRequest request) throws IOException, BizException {
        ApiResult<String> response  = execute(ApiService.Factory.build().getCheckCode(object2Json(request)))
                ;
        // As in changePassword, code 0 means success and anything else gives false.
        if(response.getCode()==0){
            return  true;
        }
        return false;
    }



}
