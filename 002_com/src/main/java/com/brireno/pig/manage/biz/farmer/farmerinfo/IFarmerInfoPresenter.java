/*
 * Declares what a presenter bound to IFarmerInfoView must accept: saving and loading a farmer
 * record, and fetching domestic area and abroad country or city data.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerInfoPresenter extends IPresenter<IFarmerInfoView> {
    void saveFarmerInfo(SaveFarmerInfoRequest partnerData);
    void getFarmerInfo(String farmerUid);
    void getAreaProvData(AreaRequest request);
    /**
     * Takes an int type besides the request, unlike getAreaProvData.
     */
    void getAreaData(int type,AreaRequest request);
    void getAbroadCountryData(String type);
    void getAbroadCityData(AreaRequest request);
}
