/*
 * Actions the farmer edit screen asks of its presenter: save changes, give up a farmer by code,
 * and load area lists, which are returned through IIntentionFarmerEditInfoView.
 */
package com.brireno.pig.manage.biz.intentionFarmer.editInfo;

import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIntentionFarmerEditInfoPresenter extends IPresenter<IIntentionFarmerEditInfoView> {
    //修改意向农户信息
    void updaterIntentionFarmer(IntentionFarmerRequest request);

    //放弃意向农户
    void releaseFarmer(String code);

    void getAreaProvData(AreaRequest areaModel);

    void getAreaData(int type,AreaRequest areaRequest);
}
