/*
 * Two view callbacks for the password-change screen: one for an error, one for success.
 */
package com.brireno.pig.manage.login.ChangePassword;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IChangePasswordView extends IView {
    void setError();

    void showChangeSuccess();
}
