/*
 * View callbacks that FarmerPigAddressManagerActivityPresenterImpl drives. They cover save
 * outcome, area and foreign lists, and the query result.
 */
package com.brireno.pig.manage.biz.farmer.manage.iview;

import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.ResultData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFarmerPigAddressManagerActivityView extends IView {
    void saveSuccess(String msg);
    /**
     * Takes no arguments, so the view learns that the save failed but not why.
     */
    void saveError();

    void setProvData(List<AreaModel> model);

    void setCityData(List<AreaModel> model);

    void setCountyData(List<AreaModel> model);

    /**
     * Unlike the other area setters, this one may receive a null or empty list, and the presenter
     * hides the loading view right after calling it.
     */
    void setTownData(List<AreaModel> model);

    void setAbroadCountryData(List<AbroadAreaData> data);

    void setAbroadCityData(List<AbroadAreaData> data);

    /**
     * Receives the query result unchecked, so it may be null.
     */
    void setRlt(ResultData rlt);
}
