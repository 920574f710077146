/*
 * Contract for the details presenter: two requests, each taking one string and reporting to an
 * IDetailsView.
 */
package com.brireno.pig.manage.biz.examination.daily.details;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDetailsPresenter extends IPresenter<IDetailsView> {

    public void getUserInfo(String map);
    public void getDetailsInfo(String map);
}
