/*
 * Wraps the farmer, contract, settlement and plan endpoints and exposes them to the loader
 * framework. Most requests are serialised with object2Json; saving a farmer uses object2PostJson
 * and the config query builds its JSON by hand. Each call goes through execute, and the method
 * returns the ApiResult, or only its data in createNextFarmerContract. Each nested DataLoader maps
 * one request type to one result and calls back into these methods through the interactor factory.
 * The farmer list loader also caches pages in app state and the database, and the detail loader
 * reads and writes single farmers in the database, with file URLs joined into one string on write
 * and split again on read.
 */
package com.brireno.pig.manage.data.interactor;

import android.util.Log;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.addfarmer.HouseInfoData;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractCreateInfoDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFindFeedDaysRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSaveRequestDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.CreactContractInfoMode;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerSettlementTemplateModel;
import com.brireno.pig.manage.data.modelv1.farmer.QueryBaseImmunePlanDto;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FarmerInfoInteractor extends AppBaseInteractor implements IFarmerInfoInteractor{

    /**
     * This is the only method here that serialises with object2PostJson. It returns the whole
     * ApiResult, so FarmerInfoDataLoader can pass it on unchanged.
     */
    @Override
    public ApiResult<String> saveFarmerInfo(SaveFarmerInfoRequest request) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().saveFarmerAndHouseInfo(object2PostJson(request)));
        return result;
    }

    /**
     * The same FarmerListRequest type also drives getIntentionFarmerInfoList, but this reply comes
     * back paged inside a PageResult.
     */
    @Override
    public ApiResult<PageResult<FarmerInfoExData>> getFarmerInfoList(FarmerListRequest request) throws IOException, BizException {
        String json=object2Json(request);
        ApiResult<PageResult<FarmerInfoExData>> result = execute(ApiService.Factory.build().getFarmerAndHouseList(json));
        return result;
    }

    @Override
    public ApiResult<List<IntentionFarmerDto>> getIntentionFarmerInfoList(FarmerListRequest requeststr) throws IOException, BizException {
        String json=object2Json(requeststr);
        ApiResult<List<IntentionFarmerDto>> result = execute(ApiService.Factory.build().getIntentionFarmerList(json));
        return result;
    }

    @Override
    public ApiResult<FarmerContractData> getFarmerContractData(FarmerContractRequest request) throws IOException, BizException {
        String json=object2Json(request);
        ApiResult<FarmerContractData> result = execute(ApiService.Factory.build().getFarmerContractData(json));
        return result;
    }

    @Override
    public ApiResult<List<ContractsModel>> getFarmerFeedingContractListData(FarmerContractListRequest request) throws IOException, BizException {
        String json=object2Json(request);
        ApiResult<List<ContractsModel>> result = execute(ApiService.Factory.build().getFarmerFeedingContractListData(json));
        return result;
    }

    /**
     * The body is built by string concatenation: farmerId F12 gives {"farmerId":"F12"}, and a null
     * id is written as the quoted text null.
     */
    @Override
    public ApiResult<Boolean> getFarmerConfigData(String farmerId) throws IOException, BizException {
        String json = "{\"farmerId\":\"" + farmerId + "\"}";
        ApiResult<Boolean> result = execute(ApiService.Factory.build().loadFarmerConfig(json));
        return result;
    }

    /**
     * This takes the same request type and returns the same result type as
     * getFarmerFeedingContractListData; only the endpoint differs.
     */
    @Override
    public ApiResult<List<ContractsModel>> getFarmerContractFindNotFinishedListData(FarmerContractListRequest request) throws IOException, BizException {
        String json=object2Json(request);
        ApiResult<List<ContractsModel>> result = execute(ApiService.Factory.build().getFarmerContractFindNotFinishedListData(json));
        return result;
    }

    @Override
    public ApiResult<List<ContractFeedDaysData>> getContractPigType(ContractFindFeedDaysRequest request) throws IOException, BizException {
        String json=object2Json(request);
        ApiResult<List<ContractFeedDaysData>> result = execute(ApiService.Factory.build().getContractPigType(json));
        return result;
    }

    @Override
    public ApiResult<String> createFarmerContract(ContractSaveRequestDto request) throws IOException, BizException {
        String json = object2Json(request);
        ApiResult<String> result = execute(ApiService.Factory.build().createFarmerContract(json));
        return result;

    }

    /**
     * The data is unwrapped here rather than in the loader, so ContractNextInfoDataLoader receives
     * the model directly.
     */
    @Override
    public CreactContractInfoMode createNextFarmerContract(ContractCreateInfoDto dto) throws IOException, BizException {
        String json = object2Json(dto);
        ApiResult<CreactContractInfoMode> result = execute(ApiService.Factory.build().createNextFarmerContract(json));
        return result.getData();
    }

    @Override
    public ApiResult<ResultContractsModel> getFarmerContractInfo(FarmerContractRequest request) throws IOException, BizException {
        String json = object2Json(request);
        ApiResult<ResultContractsModel> result = execute(ApiService.Factory.build().getFarmerContractInfo(json));
        return result;
    }

    @Override
    public ApiResult<FarmerInfoExData> getFarmerDetailInfo(FarmerContractRequest request) throws IOException, BizException {
        String json = object2Json(request);
        ApiResult<FarmerInfoExData> result = execute(ApiService.Factory.build().getFarmerDetailInfo(json));
        return result;
    }

    @Override
    public ApiResult<List<FarmerSettlementTemplateModel>> loadSettlementTypeData(FuncDefineRequest request) throws IOException, BizException {
        String json = object2Json(request);
        ApiResult<List<FarmerSettlementTemplateModel>> result = execute(ApiService.Factory.build().loadSettlementTypeInfo(json));
        return result;
    }

    @Override
    public ApiResult<List<QueryBaseImmunePlanDto>> queryBaseImmunePlanData(ContractCreateInfoDto info) throws IOException, BizException {
        String json = object2Json(info);
        ApiResult<List<QueryBaseImmunePlanDto>> result = execute(ApiService.Factory.build().queryBaseImmunePlanData(json));
        return result;
    }

    /**
     * This shares its request and result types with queryBaseImmunePlanData and differs only in
     * the endpoint called.
     */
    @Override
    public ApiResult<List<QueryBaseImmunePlanDto>> queryBaseFeedingPlanData(ContractCreateInfoDto info) throws IOException, BizException {
        String json = object2Json(info);
        ApiResult<List<QueryBaseImmunePlanDto>> result = execute(ApiService.Factory.build().queryBaseFeedingPlanData(json));
        return result;
    }

    /**
     * Loads a page of farmers over the network and caches the page's objects both in app state and
     * in the local database.
     */
    public static class FarmerListDataLoader extends DataLoader<FarmerListRequest, PageResult<FarmerInfoExData>, ApiResult<String>> {
        private static final String TAG = "FarmerListDataLoader";
        @Override
        public PageResult<FarmerInfoExData> loadDataFromNetwork(FarmerListRequest request) throws Throwable {
            // Only the page is kept; the surrounding ApiResult is dropped here.
            return Factory.build().getFarmerInfoList(request).getData();
        }

        @Override
        public void saveDataToMemory(PageResult<FarmerInfoExData> result) {
            // The base behaviour runs first. App state is updated only when both the page and its
            // object list are non-null, and the cast needs getObjects() to return an ArrayList
            // instance.
            super.saveDataToMemory(result);
            if (result!=null && result.getObjects()!=null){
                IAppState.Factory.build().setFarmerInfoData((ArrayList<FarmerInfoExData>) result.getObjects());
            }
        }

        @Override
        public void saveDataToDB(PageResult<FarmerInfoExData> result) {
            Log.d(TAG,"save FarmerInfoExData to DB");
            IDBHelper dbHelper = Helpers.dBHelper();
            // A null page or a null object list leaves the cached tables untouched.
            if (result != null) {
                List<FarmerInfoExData> objects=result.getObjects();
                if (objects!=null){
                    // Both tables are cleared before anything is written, so the stored set is
                    // replaced by this page rather than merged. An empty object list therefore
                    // empties the cache.
                    dbHelper.clearEntities(HouseInfoData.class);
                    dbHelper.clearEntities(FarmerInfoExData.class);
                    for (FarmerInfoExData data:objects){
                        // Each farmer's pen is stored as its own HouseInfoData row, which
                        // FarmerDetailInfoDataLoader later looks up by farmerId.
                        if(data.getPigPen()!=null){
                            dbHelper.putEntity(data.getPigPen());
                        }
                        // file urls are stored as one '*'-separated string
                        if (data.getFiles()!=null && data.getFiles().size()>0){
                            StringBuilder builder=new StringBuilder();
                            for (String item:data.getFiles()){
                                builder.append(item);
                                builder.append("*");
                            }
                            // This drops the trailing separator: files a.jpg and b.jpg build
                            // a.jpg*b.jpg*, which is stored as a.jpg*b.jpg.
                            data.setAllFiles(builder.substring(0,builder.length()-1));
                        }
                    }
                    // This runs after the loop so that each farmer is written with its joined
                    // allFiles value already set.
                    dbHelper.putEntities(objects);
                }
            }
        }
    }

    public static class IntentionFarmerListDataLoader extends DataLoader<FarmerListRequest, List<IntentionFarmerDto>, ApiResult<String>> {
        @Override
        public List<IntentionFarmerDto> loadDataFromNetwork(FarmerListRequest request) throws Throwable {
            return Factory.build().getIntentionFarmerInfoList(request).getData();
        }
    }

    public static class FarmerContractDataLoader extends DataLoader<FarmerContractRequest, FarmerContractData, ApiResult<String>> {
        @Override
        public FarmerContractData loadDataFromNetwork(FarmerContractRequest request) throws Throwable {
            return Factory.build().getFarmerContractData(request).getData();
        }
    }

    public static class FarmerContractInfoLoader extends DataLoader<FarmerContractRequest, ResultContractsModel, ApiResult<String>> {
        @Override
        public ResultContractsModel loadDataFromNetwork(FarmerContractRequest request) throws Throwable {
            return Factory.build().getFarmerContractInfo(request).getData();
        }
    }

    public static class FarmerContractFindNotFinishedListLoader extends DataLoader<FarmerContractListRequest, List<ContractsModel>, ApiResult<String>> {
        @Override
        public List<ContractsModel> loadDataFromNetwork(FarmerContractListRequest request) throws Throwable {
            return Factory.build().getFarmerContractFindNotFinishedListData(request).getData();
        }
    }

    public static class FarmerContractListLoader extends DataLoader<FarmerContractListRequest, List<ContractsModel>, ApiResult<String>> {
        @Override
        public List<ContractsModel> loadDataFromNetwork(FarmerContractListRequest request) throws Throwable {
            return Factory.build().getFarmerFeedingContractListData(request).getData();
        }
    }

    /**
     * The farmer id goes straight to getFarmerConfigData, which puts it into a hand-built JSON
     * body.
     */
    public static class FarmerConfigLoader extends DataLoader<String, Boolean, ApiResult<String>> {
        @Override
        public Boolean loadDataFromNetwork(String farmerId) throws Throwable {
            ApiResult<Boolean> result = Factory.build().getFarmerConfigData(farmerId);
            // The flag is stored as the video config in app state before it is returned, so this
            // load has that side effect even if the caller ignores the value.
            IAppState.Factory.build().setVideoConfig(result.getData());
            return result.getData();
        }
    }

    public static class ContractPigTypeDataLoader extends DataLoader<ContractFindFeedDaysRequest,List<ContractFeedDaysData>,ApiResult<String>> {
        @Override
        public List<ContractFeedDaysData> loadDataFromNetwork(ContractFindFeedDaysRequest request) throws Throwable {
            return Factory.build().getContractPigType(request).getData();
        }
    }

    /**
     * Save-only loader: there is no load request, and the server's ApiResult is the save result.
     */
    public static class FarmerInfoDataLoader extends DataLoader<Void,SaveFarmerInfoRequest ,ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(SaveFarmerInfoRequest request) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().saveFarmerInfo(request);
        }
    }

    public static class ContractInfoDataLoader extends DataLoader<Void, ContractSaveRequestDto, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(ContractSaveRequestDto dto) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().createFarmerContract(dto);
        }

        /**
         * Contract creation reports its own operation type to DataLoader in place of the inherited
         * value.
         */
        @Override
        public int getOperType() {
            return 100;
        }
    }

    /**
     * Although this creates the next contract on the server, it is wired as a load, so the request
     * goes through loadDataFromNetwork.
     */
    public static class ContractNextInfoDataLoader extends DataLoader<ContractCreateInfoDto, CreactContractInfoMode, ApiResult<String>> {

        @Override
        public CreactContractInfoMode loadDataFromNetwork(ContractCreateInfoDto dto) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().createNextFarmerContract(dto);
        }
    }

    /**
     * This loader and the two plan loaders below return the whole ApiResult as their data instead
     * of unwrapping it as the other loaders do.
     */
    public static class PactSettlementDataLoader extends DataLoader<FuncDefineRequest, ApiResult<List<FarmerSettlementTemplateModel>>, ApiResult<String>> {

        @Override
        public ApiResult<List<FarmerSettlementTemplateModel>> loadDataFromNetwork(FuncDefineRequest req) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().loadSettlementTypeData(req);
        }
    }
    public static class QueryBaseImmunePlanDataLoader extends DataLoader<ContractCreateInfoDto, ApiResult<List<QueryBaseImmunePlanDto>>, ApiResult<String>> {

        @Override
        public ApiResult<List<QueryBaseImmunePlanDto>> loadDataFromNetwork(ContractCreateInfoDto req) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().queryBaseImmunePlanData(req);
        }
    }
    public static class QueryBaseFeedingPlanDataLoader extends DataLoader<ContractCreateInfoDto, ApiResult<List<QueryBaseImmunePlanDto>>, ApiResult<String>> {

        @Override
        public ApiResult<List<QueryBaseImmunePlanDto>> loadDataFromNetwork(ContractCreateInfoDto req) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().queryBaseFeedingPlanData(req);
        }
    }

    /**
     * Loads one farmer's details from the network or the local database, and saves them back as
     * separate farmer and pen rows.
     */
    public static class FarmerDetailInfoDataLoader extends DataLoader<FarmerContractRequest, FarmerInfoExData, ApiResult<String>> {
        @Override
        public FarmerInfoExData loadDataFromNetwork(FarmerContractRequest req) throws Throwable {
            return IFarmerInfoInteractor.Factory.build().getFarmerDetailInfo(req).getData();
        }

        @Override
        public FarmerInfoExData loadDataFromDB(FarmerContractRequest req) {
            IDBHelper dbHelper = Helpers.dBHelper();
            // Without a farmer id no query runs and null is returned.
            if (req.getFarmerId() != null) {
                // Farmer rows are matched on the uid column, and the pen lookup below uses that
                // uid as its farmerId.
                List<FarmerInfoExData> objects = dbHelper.getEntities(FarmerInfoExData.class, "uid =?", req.getFarmerId());
                if (objects != null) {
                    for (FarmerInfoExData item : objects) {
                        // The pen is not stored in the farmer row; it is reattached from
                        // HouseInfoData, taking the first row when several share the farmer id.
                        List<HouseInfoData> pigPens = dbHelper.getEntities(HouseInfoData.class, "farmerId = ?", item.getUid());
                        if (pigPens != null && pigPens.size() != 0) {
                            item.setPigPen(pigPens.get(0));
                        }
                        if (item.getAllFiles() != null) {
                            // The separator is escaped because split takes a regular expression in
                            // which * alone is invalid. For example, a.jpg*b.jpg yields a.jpg and
                            // b.jpg.
                            String[] files = item.getAllFiles().split("\\*");
                            if (files != null && files.length > 0) {
                                ArrayList<String> alfiles = new ArrayList<>();
                                Collections.addAll(alfiles, files);
                                item.setFiles(alfiles);
                            }
                        }
                    }
                }
                // Every matched row is rebuilt above, but only the first one is returned.
                if (objects != null && objects.size() != 0){
                    return objects.get(0);
                }
            }
            return null;
        }

        @Override
        public void saveDataToDB(FarmerInfoExData info) {
            // The base save runs first. Then the pen and the farmer row are written separately,
            // mirroring how loadDataFromDB puts them back together.
            super.saveDataToDB(info);
            IDBHelper dbHelper = Helpers.dBHelper();
            if (info != null) {
                if (info.getPigPen() != null) {
                    dbHelper.putEntity(info.getPigPen());
                }
                if (info.getFiles() != null && info.getFiles().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String str : info.getFiles()) {
                        builder.append(str);
                        builder.append("*");
                    }
                    // This uses the same joining as FarmerListDataLoader and must run before
                    // putEntity so the joined string is stored. A farmer without files keeps
                    // whatever allFiles value it already had.
                    info.setAllFiles(builder.substring(0, builder.length() - 1));
                }
                dbHelper.putEntity(info);
            }
        }
    }


}
