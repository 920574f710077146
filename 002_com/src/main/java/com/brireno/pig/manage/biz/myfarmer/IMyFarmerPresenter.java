/*
 * Presenter contract for loading one farmer's information by id.
 */
package com.brireno.pig.manage.biz.myfarmer;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyFarmerPresenter extends IPresenter<IMyFarmerView> {
    void getMyfarmerInfo(String farmerId);
}
