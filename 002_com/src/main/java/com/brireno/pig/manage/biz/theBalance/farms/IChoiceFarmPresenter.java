/*
 * Requests the activity makes to load tag farmers, sales clients or pig farms; each answer comes
 * back through the matching IChoiceFarmView setter.
 */
package com.brireno.pig.manage.biz.theBalance.farms;

import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmerDto;
import com.brireno.pig.manage.data.modelv1.sell.SellClientRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IChoiceFarmPresenter extends IPresenter<IChoiceFarmView> {

    void getTagFarmers(MTagFarmerDto tagFarmerDto);

    void getClientData(SellClientRequest request);

    void getFarmerData(SellClientRequest request);

}
