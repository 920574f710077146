/*
 * Declares the app-wide state that screens read and write: login and user data, the current farmer
 * and farmer lists, feed, check, history and event records, area lists by level, and data-define
 * lists. Code reaches the implementation through Factory.build, which asks MyApplication for it on
 * every call. Most values come as getter and setter pairs. The data-define lists have only getters
 * here, so their contents come from the implementation.
 */
package com.brireno.pig.manage.utils;

import com.brireno.pig.manage.MyApplication;
import com.brireno.pig.manage.data.model.BatchHistoryData;
import com.brireno.pig.manage.data.model.DiseaseData;
import com.brireno.pig.manage.data.model.EveryDayData;
import com.brireno.pig.manage.data.model.FarmerList;
import com.brireno.pig.manage.data.model.MedicalHistoryData;
import com.brireno.pig.manage.data.model.MyFarmerInfo;
import com.brireno.pig.manage.data.model.PigHistoryData;
import com.brireno.pig.manage.data.model.UserInfo;
import com.brireno.pig.manage.data.modelv1.AreaData;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PactModel;
import com.brireno.pig.manage.data.modelv1.PartnerInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.check.CheckData;
import com.brireno.pig.manage.data.modelv1.check.FeedTypeData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes only the type of each value; whether values are kept in memory or persisted is left to the
 * implementation.
 */
public interface IAppState {

    /**
     * 设置登录返回信息
     */
    void setUserInfo(LoginInfo userInfo);


    /**
     * 获取用户信息
     */
    UserInfo getUserInfo();

    /**
     * 设置登录返回信息
     */
    void setLoginInfo(LoginInfo loginInfo);


    /**
     * 获取登录返回信息
     */
    LoginInfo getLoginInfo();

    PactModel getPactModel();

    void setPactModel(PactModel pactModel);

    /**
     * A plain boolean, so unlike getVideoConfig it cannot be null.
     */
    boolean isEbsCompany();

    void setEbsCompany(boolean value);

    DeathData getDeathModel();

    void setDeathModel(DeathData model);

     void setMaterialFeedOverPlanOaApprove(boolean materialFeedOverPlanOaApprove);

    boolean isMaterialFeedOverPlanOaApprove();

    /**
     * 设置投料信息
     */
    void setFeedData(FeedData data);

    /**
     * 获取投料信息
     */
    FeedData getFeedData();

    void setSourceDatas(List<DataDefineSourceData> datas);

    List<DataDefineSourceData> getSourceDatas();

    /**
     * 获取防疫信息
     */
    CheckData getCheckData();

    /**
     * 设置防疫信息
     */
    void setCheckData(CheckData data);


    /**
     * The whole farmer list. Nothing in this interface ties the current farmer set below to an
     * entry of this list.
     */
    void setFarmerInfoData(ArrayList<FarmerInfoExData> data);


    FarmerInfoExData getCurrentFarmer();

    void setCurrentFarmer(FarmerInfoExData data);

    ArrayList<FarmerInfoExData> getFarmerInfoData();

    BatchHistoryData getBatchHistoryData();

    void setBatchHistoryData(BatchHistoryData data);

    PigHistoryData getPigHistoryData();

    void setPigHistoryData(PigHistoryData data);



    DiseaseData getDiseaseData();

    void setDiseaseData(DiseaseData data);

    MedicalHistoryData getMedicalHistoryData();

    void setMedicalHistoryData(MedicalHistoryData data);


    PartnerInfo getFarmerInfo();

    void setFarmerInfo(PartnerInfo data);

    EveryDayData getEveryDayData();

    void setEveryDayData(EveryDayData data);

    /**
     * No getter for MyFarmerInfo is declared in this interface.
     */
    void setMyFarmerInfo(MyFarmerInfo data);

    FarmerList getFarmerList();

    void setFarmerList(FarmerList data);

    /**
     * The feed types tied to the current batch, set as one list.
     */
    List<FeedTypeData> getCurrentBatchFeedTypedata();

    void setCurrentBatchFeedTypedata(List<FeedTypeData>data);

    /**
     * A boxed Boolean, so callers that unbox it must allow for null.
     */
    Boolean getVideoConfig();
    void setVideoConfig(Boolean data);

    YoungPigData getYoungPigData();

    void setYoungPigData(YoungPigData data);

    // 获取Event
    FarmerEventsInfo getFarmerEventsInfo();

    // 设置Event
    void setFarmerEventsInfo(FarmerEventsInfo data);

    //获取dataDefine
    List<DataDefineData> getPigType();

    /**
     * These category lists have no setters here. DataDefineTools, for example, scans getPigType by
     * uid.
     */
    List<DataDefineData> getSellPigType();

    List<DataDefineData> getDeathReason();

    List<DataDefineData> getDeathHandleMethod();

    List<DataDefineData> getIndexRange();

    List<DataDefineData> getFarmState();

    List<DataDefineData> getConstractStatus();

    List<DataDefineData> getLifecycle();
    /**
     * 获取进猪类型
     */
    List<DataDefineData> getBreedtype();

    List<DataDefineData> getPigzhuType();

    List<DataDefineData> getYoungPigType();

    List<DataDefineData> getPigLettype();


    /**
     * 获取区域省数据
     * @return
     */
    List<AreaData> getAreaData();

    /**
     * Area data is held per level: province here, then the city, county and town lists. Each level
     * has its own setter, so through this interface, setting one level leaves the others
     * unchanged.
     */
    void setAreaData(List<AreaData> data);

    /**
     * 获取区域市数据
     * @return
     */
    List<AreaData.CityAreaData> getAreaCityData();

    void setAreaCityData(List<AreaData.CityAreaData> data);
    /**
     * 获取区域县数据
     * @return
     */
    List<AreaData.CountyAreaData> getAreaCountyData();

    void setAreaCountyData(List<AreaData.CountyAreaData> data);
    /**
     * 获取区域乡镇数据
     * @return
     */
    List<AreaData.TownAreaData> getAreaTownData();

    void setAreaTownData(List<AreaData.TownAreaData> data);

    /**
     * FarmerEventAlertInfoCompare orders lists of these alert infos by insert time.
     */
    void setFarmerEventAlertInfo(List<FarmerEventAlertInfo> data);

    List<FarmerEventAlertInfo> getFarmerEventAlertInfo();

    //获取死亡原因 NewList
    List<DataDefineData> getDeathNewReason();

    List<DataDefineData> getContractTypes();

    List<DataDefineData> getPlanType();

    /**
     * A nested class that gives static access to the state. build caches nothing, so each call
     * returns whatever MyApplication holds at that moment.
     */
    class Factory {
        public static IAppState build() {
            return MyApplication.getInstance().getAppState();
        }
    }

}
