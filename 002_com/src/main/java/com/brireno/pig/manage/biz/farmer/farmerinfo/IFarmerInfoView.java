/*
 * Declares the callbacks a farmer-information view implements: an error signal, a commit message,
 * the loaded farmer detail, four levels of domestic area lists, and abroad country and city lists.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFarmerInfoView extends IView {
    /**
     * Takes no argument, so this method carries no error detail to the view.
     */
    void setError();
    void commitSuccess(String message);

    void setFarmerDetailData(FarmerInfoExData detail);

    void setProvData(List<AreaModel> data);
    void setCityData(List<AreaModel> data);
    void setCountyData(List<AreaModel> data);
    void setTownData(List<AreaModel> data);
    void setAbroadCountryData(List<AbroadAreaData> data);
    void setAbroadCityData(List<AbroadAreaData> data);

}
