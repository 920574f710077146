/*
 * Presenter contract for the farmer detail screen: one call that loads a farmer by id.
 */
package com.brireno.pig.manage.biz.main.mywork.index.farmerInfo;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerInfoPresenter extends IPresenter<IFarmerInfoView> {

    /**
     * 获取农户信息
     *
     * @param farmerId 农户id
     */
    void getFarmerInfoData(String farmerId);

}
