/*
 * Presenter contract for changing a password, typed to IChangePasswordView through IPresenter.
 */
package com.brireno.pig.manage.login.ChangePassword;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IChangePasswordPresenter extends IPresenter<IChangePasswordView> {
    void changePassword(String oldpassword,String newpassword);
}
