package com.brireno.pig.manage.biz.farmer.farmerinfo;

import com.brireno.pig.manage.data.modelv1.AreaData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFarmerInfoView extends IView {
    void setLocation(List<AreaData> provs
            , int provPosition
            , List<AreaData.CityAreaData> citys
            , int cityPositionn
            , List<AreaData.CountyAreaData> countys
            , int countyPosition
            , List<AreaData.TownAreaData> towns
            , int townPosition);
    void setError();
    void commitSuccess(String message);

    void setFarmerDetailData(FarmerInfoExData detail);

    void setTowData(List<AreaData.TownAreaData> towns,int townPosition);
    void setCountyData(List<AreaData.CountyAreaData> countys,int countyPosition);
    void setCityData(List<AreaData.CityAreaData> citys,int cityPositionn);

}
