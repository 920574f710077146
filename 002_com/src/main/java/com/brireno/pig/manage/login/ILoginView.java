/*
 * Callbacks a login screen provides so its presenter can report success with LoginInfo, failure,
 * errors, a sent code and data to fill in.
 */
package com.brireno.pig.manage.login;

import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface ILoginView extends IView {


    void showLoginSuccess(LoginInfo loginInfo);

    void setLoginData();

    void showSendCode();

    void setError();

    void showLoginFailed();

}
