/*
 * Splash screen actions: check for an app update and load the saved login info.
 */
package com.brireno.pig.manage.biz.guide;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISplashPresenter extends IPresenter<ISplashView>{
    void checkUpdate(String versionCode);

    void getLoginInfo();
}
