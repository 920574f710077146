/*
 * Presenter contract for a farmer's pig-address list. It loads the farmer, queries that farmer's
 * addresses and deletes one entry, given by item and list position.
 */
package com.brireno.pig.manage.biz.farmer.manage.ipresenter;

import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerPigAddressListActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerPigAddressListActivityPresenter extends IPresenter<IFarmerPigAddressListActivityView> {
    void loadFarmerInfo(String farmerId);

    void queryPigAddressList(String farmerId);

    void deletePigFarm(RespAddressItemBean bean, int position);
}
