/*
 * Presenter contract for the farmer search screen's list loading.
 */
package com.brireno.pig.manage.biz.myfarmer;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerSearchPresenter extends IPresenter<IFarmerSearchView> {
    void getFarmerListData();
}
