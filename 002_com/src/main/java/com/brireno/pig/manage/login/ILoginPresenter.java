/*
 * Login actions for a presenter bound to ILoginView: login with a check code, requesting that
 * code, and setting the head image.
 */
package com.brireno.pig.manage.login;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ILoginPresenter extends IPresenter<ILoginView> {
    void login(String userName, String pass, String checkCode);

    void sendLoginCheckCode(String userName, String pass);

    void setHeadImg();
}
