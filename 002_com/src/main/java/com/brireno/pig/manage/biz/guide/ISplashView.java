/*
 * Receives the splash presenter's results: the latest version data and the loaded login info, and
 * either one may be null.
 */
package com.brireno.pig.manage.biz.guide;

import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface ISplashView extends IView{

    void setData(VersionData data);

    void setLoginInfo(LoginInfo loginInfo);
}
