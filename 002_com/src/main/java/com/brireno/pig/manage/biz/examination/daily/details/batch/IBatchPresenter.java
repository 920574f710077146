/*
 * Presenter contract: getData takes the JSON request string for batch records.
 */
package com.brireno.pig.manage.biz.examination.daily.details.batch;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IBatchPresenter extends IPresenter<IBatchView> {
    void getData(String str);
}
