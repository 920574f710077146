/*
 * Contract that FarmerPigAddressManagerActivityPresenterImpl implements. It covers saving,
 * province and level-typed area loads, foreign lookups, and a general query whose result reaches
 * the view through setRlt.
 */
package com.brireno.pig.manage.biz.farmer.manage.ipresenter;

import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerPigAddressManagerActivityView;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.request.RequestCommonDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerPigAddressManagerActivityPresenter extends IPresenter<IFarmerPigAddressManagerActivityView> {
    void saveFarmerInfo(SaveFarmerInfoRequest request);

    void getAreaProvData(AreaRequest request);

    /**
     * In the implementation, type must be TYPE_CITY, TYPE_COUNTY or TYPE_TOWN; any other value
     * sends no request.
     */
    void getAreaData(int type,AreaRequest request);

    void getAbroadCountryData(String s);

    void getAbroadCityData(AreaRequest request);

    void farmerMspQueryServiceImpl(RequestCommonDto request);
}
