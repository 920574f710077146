/*
 * Holds the app's in-memory session state: per-screen models, area lists, dictionary data and
 * flags, each stored by a plain setter and returned unchanged by its getter. Login info is the
 * exception, because its getter rebuilds LoginInfo objects from the local database on every call
 * and attaches the roles, organisations and org roles found there. The dictionary getters scan
 * sourceDatas for a group with a fixed code and return that group's entries, some filtered or
 * sorted. Most of them iterate sourceDatas directly, so setSourceDatas must run before they are
 * called. The partner-info and farmer-info accessors share one field.
 */
package com.brireno.pig.manage.utils;

import android.text.TextUtils;

import com.brireno.pig.manage.base.Helpers;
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
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PactModel;
import com.brireno.pig.manage.data.modelv1.PartnerInfo;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.check.CheckData;
import com.brireno.pig.manage.data.modelv1.check.FeedTypeData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AppState implements IAppState {
    private static final String TAG = "AppState";

    /**
     * Written by both setLoginInfo and setUserInfo(LoginInfo); getLoginInfo reads the database
     * instead of this field.
     */
    private LoginInfo loginInfo;
    private boolean ebsCompany;
    private boolean materialFeedOverPlanOaApprove;//投料超过方案是否审批
    private FarmerInfoExData currentFarmer;
    private FarmerList farmerList;
    private EveryDayData everyDayData;
    private CheckData checkData;
    private DiseaseData diseaseData;
    private DeathData deathModel;
    private YoungPigData youngPigData;
    private BatchHistoryData batchHistoryData;
    private FeedData feedData;
    private MedicalHistoryData medicalHistoryData;
    private PigHistoryData pigHistoryData;
    private PactModel pactModel;
    private FarmerEventsInfo farmerEventsInfo;
    /**
     * Boxed, so null (never set) is distinct from an explicit false.
     */
    private Boolean videoConfig;
    private UserInfo userInfo;
    private List<AreaData> areaData;
    private List<AreaData.CityAreaData> cityAreaDatas;
    private List<AreaData.CountyAreaData> countyAreaDatas;
    private List<AreaData.TownAreaData> townAreaDatas;
    /**
     * Dictionary groups, each identified by getCode(); every lookup getter below searches this
     * list.
     */
    private List<DataDefineSourceData> sourceDatas;
    private List<FarmerEventAlertInfo> farmerEventAlertInfo;
    private List<FeedTypeData> currentBatchFeedTypeData;
    private ArrayList<FarmerInfoExData> farmerInfoExDatas;
    private PartnerInfo partnerInfo;
    private MyFarmerInfo myFarmerInfo;


    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    public void setPartnerInfo(PartnerInfo partnerInfo) {
        this.partnerInfo = partnerInfo;
    }



    /**
     * Stores the UserInfo model; the LoginInfo overload below writes a different field.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void setUserInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public EveryDayData getEveryDayData() {
        return everyDayData;
    }

    @Override
    public void setEveryDayData(EveryDayData everyDayData) {
        this.everyDayData = everyDayData;
    }

    @Override
    public CheckData getCheckData() {
        return checkData;
    }

    @Override
    public void setCheckData(CheckData checkData) {
        this.checkData = checkData;
    }

    @Override
    public void setDiseaseData(DiseaseData diseaseData) {
        this.diseaseData = diseaseData;
    }

    @Override
    public DiseaseData getDiseaseData() {
        return diseaseData;
    }

    @Override
    public void setDeathModel(DeathData data) {
        this.deathModel = data;
    }

    @Override
    public DeathData getDeathModel() {
        return deathModel;
    }

    @Override
    public void setYoungPigData(YoungPigData data) {
        this.youngPigData = data;
    }

    @Override
    public YoungPigData getYoungPigData() {
        return youngPigData;
    }

    @Override
    public void setBatchHistoryData(BatchHistoryData data) {
        this.batchHistoryData = data;
    }

    @Override
    public BatchHistoryData getBatchHistoryData() {
        return batchHistoryData;
    }


    @Override
    public void setFeedData(FeedData data) {
        this.feedData = data;
    }

    @Override
    public FeedData getFeedData() {
        return feedData;
    }

    @Override
    public void setMedicalHistoryData(MedicalHistoryData data) {
        this.medicalHistoryData = data;
    }

    @Override
    public MedicalHistoryData getMedicalHistoryData() {
        return medicalHistoryData;
    }


    @Override
    public void setPigHistoryData(PigHistoryData data) {
        this.pigHistoryData = data;
    }

    @Override
    public PigHistoryData getPigHistoryData() {
        return pigHistoryData;
    }

    @Override
    public PactModel getPactModel() {
        return pactModel;
    }

    @Override
    public void setPactModel(PactModel model) {
        this.pactModel = model;
    }

    @Override
    public void setMyFarmerInfo(MyFarmerInfo model) {
        this.myFarmerInfo = model;
    }

    @Override
    public FarmerEventsInfo getFarmerEventsInfo() {
        return farmerEventsInfo;
    }

    @Override
    public void setFarmerEventsInfo(FarmerEventsInfo info) {
        this.farmerEventsInfo = info;
    }

    @Override
    public PartnerInfo getFarmerInfo() {
        return partnerInfo;
    }

    @Override
    public void setFarmerInfo(PartnerInfo info) {
        this.partnerInfo = info;
    }

    @Override
    public LoginInfo getLoginInfo() {
        // Each call queries the database again, so the returned object is rebuilt rather than
        // cached.
        IDBHelper dbHelper = Helpers.dBHelper();
        List<LoginInfo> infoList = dbHelper.getEntities(LoginInfo.class);
        // With no stored login rows the method returns null, and callers must handle that.
        if (infoList == null || infoList.size() == 0) {
            return null;
        }
        // Every stored row is enriched, but only the first is returned.
        for (LoginInfo info : infoList) {
            // Roles are linked to a login by the _parent column holding the login's uid.
            List<RolesModel> list = dbHelper.getEntities(RolesModel.class,
                    "_parent=?", info.getUid());
            if (list != null) {
                info.setRoles(list);
            }

            // Organisations are loaded without a parent filter, so each login row receives the
            // full set.
            List<OrganizeModel> organizeModels = dbHelper.getEntities(OrganizeModel.class);

            // The entry with an empty uid is the user's own organisation. It takes its uid from
            // _parent and is pulled out; the rest become service departments.
            if (organizeModels != null && organizeModels.size() > 0) {
                for (int k = 0; k < organizeModels.size(); k++) {
                    if (TextUtils.isEmpty(organizeModels.get(k).getUid())) {
                        organizeModels.get(k).setUid(organizeModels.get(k).get_parent());

                        info.setOrganize(organizeModels.get(k));
                        // The k-- offsets the removal so the element that shifts into index k is
                        // still checked. For [A(no uid), B]: k=0 removes A, k becomes -1, the loop
                        // moves to 0 and B is tested.
                        organizeModels.remove(k--);
                    }
                }
                // If more than one entry lacks a uid, the last one wins as the organisation, and
                // none of them stays in the service departments.
                info.setServiceDepts(organizeModels);
            }


            // Org roles use the same _parent link to the login uid as roles do.
            List<OrgRolesModel> orgRolesModels = dbHelper.getEntities(OrgRolesModel.class,
                    "_parent=?", info.getUid());
            if (orgRolesModels != null) {
                info.setOrgRoles(orgRolesModels);
            }
        }
        return infoList.get(0);
    }


    /**
     * 按照原来的顺序移除list中的重复项
     */
    public static void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            // Set.add returns false for an element already seen, which skips later duplicates.
            if (set.add(element))
                newList.add(element);
        }
        // Clearing and refilling keeps the caller's list instance instead of returning a new one.
        list.clear();
        list.addAll(newList);
        System.out.println(" remove duplicate " + list);
    }


    @Override
    public void setLoginInfo(LoginInfo info) {
        this.loginInfo = info;
    }



    @Override
    public FarmerList getFarmerList() {
        return farmerList;
    }

    @Override
    public void setFarmerList(FarmerList list) {
        this.farmerList = list;
    }

    @Override
    public FarmerInfoExData getCurrentFarmer() {
        return currentFarmer;
    }

    @Override
    public void setCurrentFarmer(FarmerInfoExData farmer) {
        this.currentFarmer = farmer;
    }

    @Override
    public void setVideoConfig(Boolean b) {
        this.videoConfig = b;
    }

    @Override
    public Boolean getVideoConfig() {
        return videoConfig;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public List<AreaData> getAreaData() {
        return areaData;
    }

    @Override
    public void setAreaData(List<AreaData> areaData) {
        this.areaData = areaData;
    }

    @Override
    public List<AreaData.CityAreaData> getAreaCityData() {
        return cityAreaDatas;
    }

    @Override
    public void setAreaCityData(List<AreaData.CityAreaData> cityAreaData) {
        this.cityAreaDatas = cityAreaData;
    }

    @Override
    public List<AreaData.CountyAreaData> getAreaCountyData() {
        return countyAreaDatas;
    }


    @Override
    public void setAreaCountyData(List<AreaData.CountyAreaData> countyAreaDatas) {
        this.countyAreaDatas = countyAreaDatas;
    }

    @Override
    public List<AreaData.TownAreaData> getAreaTownData() {
        return townAreaDatas;
    }


    @Override
    public void setAreaTownData(List<AreaData.TownAreaData> townAreaDatas) {
        this.townAreaDatas = townAreaDatas;
    }

    @Override
    public List<DataDefineSourceData> getSourceDatas() {
        return sourceDatas;
    }

    @Override
    public void setSourceDatas(List<DataDefineSourceData> sourceDatas) {
        this.sourceDatas = sourceDatas;
    }

    @Override
    public List<FeedTypeData> getCurrentBatchFeedTypedata() {
        return currentBatchFeedTypeData;
    }

    @Override
    public void setCurrentBatchFeedTypedata(List<FeedTypeData> data) {
        this.currentBatchFeedTypeData = data;
    }

    @Override
    public List<DataDefineData> getDeathReason() {
        // Returns the live group list on a code match and null when no group has this code.
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("cull_death_cause".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getDeathNewReason() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("cull_death_cause_new".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getFarmState() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("farmer_farm_status".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getPigType() {
        // Unlike most lookups, this one tolerates a null sourceDatas and returns null.
        if (sourceDatas != null) {
            for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
                if ("material_pork_pig".equals(dataDefineSourceData.getCode())) {
                    List<DataDefineData> list = dataDefineSourceData.getDataDefineList();
                    // Builds a fresh list without the "全部" entry, so the stored group list keeps
                    // its own contents and order.
                    List<DataDefineData> newList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!"全部".equals(list.get(i).getDdName())) {
                            newList.add(list.get(i));
                        }

                    }
                    // Sorts by DataDefineData's natural order; only the copy is reordered.
                    Collections.sort(newList);
                    return newList;
                }
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getYoungPigType() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("piglet_type".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getPigzhuType() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("pig_variety".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getSellPigType() {
        List<DataDefineData> listData = null;
        // A null sourceDatas, or no "crop_type" group, gives null; a matching group with only the
        // "全部" entry gives an empty list.
        if (sourceDatas == null) return listData;
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("crop_type".equals(dataDefineSourceData.getCode())) {
                List<DataDefineData> list = dataDefineSourceData.getDataDefineList();
                // This copy drops the "全部" entry but keeps the stored order, unlike getPigType,
                // which also sorts.
                listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (!"全部".equals(list.get(i).getDdName())) {
                        listData.add(list.get(i));
                    }

                }

                // Stops at the first matching group, so later groups with the same code are
                // ignored.
                break;
            }
        }

        return listData;
    }


    @Override
    public List<DataDefineData> getConstractStatus() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("contract_status".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getContractTypes() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("contract_type".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getLifecycle() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("FarmerLifecycle_defines".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getIndexRange() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("production_quota".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getDeathHandleMethod() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("death_handle_method".equals(dataDefineSourceData.getCode())) {
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getPigLettype() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("material_pig".equals(dataDefineSourceData.getCode())) {
                // Sorts the stored group list in place, so every holder of that list sees the new
                // order from then on.
                Collections.sort(dataDefineSourceData.getDataDefineList());
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getBreedtype() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("berkshire_type".equals(dataDefineSourceData.getCode())) {
                // In-place sort, as in getPigLettype.
                Collections.sort(dataDefineSourceData.getDataDefineList());
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }

    @Override
    public List<DataDefineData> getPlanType() {
        for (DataDefineSourceData dataDefineSourceData : sourceDatas) {
            if ("launch_type".equals(dataDefineSourceData.getCode())) {
                // In-place sort, as in getPigLettype.
                Collections.sort(dataDefineSourceData.getDataDefineList());
                return dataDefineSourceData.getDataDefineList();
            }
        }
        return null;
    }


    @Override
    public List<FarmerEventAlertInfo> getFarmerEventAlertInfo() {
        return farmerEventAlertInfo;
    }

    @Override
    public void setFarmerEventAlertInfo(List<FarmerEventAlertInfo> farmerEventAlertInfo) {
        this.farmerEventAlertInfo = farmerEventAlertInfo;
    }

    @Override
    public ArrayList<FarmerInfoExData> getFarmerInfoData() {
        return farmerInfoExDatas;
    }

    @Override
    public void setFarmerInfoData(ArrayList<FarmerInfoExData> farmerInfoData) {
        this.farmerInfoExDatas = farmerInfoData;
    }

    @Override
    public boolean isEbsCompany() {
        return ebsCompany;
    }

    @Override
    public void setEbsCompany(boolean ebsCompany) {
        this.ebsCompany = ebsCompany;
    }

    @Override
    public boolean isMaterialFeedOverPlanOaApprove() {
        return materialFeedOverPlanOaApprove;
    }

    @Override
    public void setMaterialFeedOverPlanOaApprove(boolean materialFeedOverPlanOaApprove) {
        this.materialFeedOverPlanOaApprove = materialFeedOverPlanOaApprove;
    }

}
