package com.brireno.pig.manage.biz.farmer.farmerinfo;

import com.brireno.pig.manage.data.modelv1.AreaData;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

import java.util.List;

public interface IFarmerInfoPresenter extends IPresenter<IFarmerInfoView> {
    void saveFarmerInfo(SaveFarmerInfoRequest partnerData);
    void getFarmerInfo(String farmerUid);
    void getLocationArea(Location address, List<AreaData> provs);
    void getAreaData(int type,String parentCode);
}
