/*
 * Presenter contract for a farmer-management screen. It saves farmer info, loads a farmer by id,
 * and fetches province lists, level-typed area lists, and foreign country and city lists.
 */
package com.brireno.pig.manage.biz.farmer.manage.ipresenter;

import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerManagerActivityView;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IFarmerManagerActivityPresenter extends IPresenter<IFarmerManagerActivityView> {
    void saveFarmerInfo(SaveFarmerInfoRequest request);

    /**
     * Takes only the farmer id; the result is delivered to the view through setFarmerDetailData.
     */
    void loadFarmerInfo(String farmerId);

    void getAreaProvData(AreaRequest request);

    void getAreaData(int type, AreaRequest request);

    void getAbroadCountryData(String s);

    void getAbroadCityData(AreaRequest request);
}
