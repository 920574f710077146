/*
 * Sends feed-related requests through the shared API service and unwraps the replies for the
 * screens that use the nested loaders. Each interactor method turns its request into JSON, runs
 * the call through the inherited execute, and returns either the whole ApiResult or only its data.
 * The two save methods also record the submitted feed data in the shared app state. The used-feeds
 * detail call normalizes each daily row before handing it back. The nested loaders never hold an
 * interactor; each one gets it from IFeedInteractor.Factory on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.feed.CheckMspApproveFeedingServicesReq;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;
import com.brireno.pig.manage.data.modelv1.feed.FeedDateData;
import com.brireno.pig.manage.data.modelv1.feed.FeedDateRequest;
import com.brireno.pig.manage.data.modelv1.feed.FeedingAlertRequest;
import com.brireno.pig.manage.data.modelv1.material.MaterialDailyData;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.data.modelv1.material.UsedFeedsDetailRequest;
import com.brireno.pig.manage.utils.IAppState;

import java.io.IOException;
import java.util.List;

public class FeedInteractor extends AppBaseInteractor implements IFeedInteractor {

    @Override
    public ApiResult<String> saveFeedData(FeedData feedData) throws IOException, BizException {
        // The app state is updated only after execute returns, so a call that throws leaves the
        // previously stored feed data in place.
        ApiResult<String> apiResult = execute(ApiService.Factory.build().saveFeedData(object2PostJson(feedData)));
        IAppState.Factory.build().setFeedData(feedData);
        return apiResult;
    }

    @Override
    public ApiResult<PageResult<FarmerEventMedRecordsExModel>> loadDrugDetailList(QueryCheckDetailRequest req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getDrugDetailList(object2PostJson(req)));
    }

    @Override
    public ApiResult<List<FeedDateData>> getFeedDates(FeedDateRequest req) throws IOException, BizException {
        // This request goes through object2Json, while the save and drug-list calls use
        // object2PostJson; keep each call on the serializer it already uses.
        return execute(ApiService.Factory.build().getFeedDates(object2Json(req)));
    }

    @Override
    public ApiResult<MaterialHistoryData> getUsedFeedsDetailData(UsedFeedsDetailRequest req) throws IOException, BizException {
        ApiResult<MaterialHistoryData> result = execute(ApiService.Factory.build().getUsedMaterialDetailData(object2Json(req)));
        // Rows are normalized only when the reply, its data and its daily list are all present;
        // otherwise the result is returned untouched.
        if (result != null && result.getData() != null && result.getData().getDailyData() != null) {
            MaterialHistoryData data = result.getData();
            for (MaterialDailyData dailyData : data.getDailyData()) {
                // Negative day and herd values are clamped to zero before the total is derived, so
                // a negative herd count can never produce a negative derived total.
                if (dailyData.getDay() < 0) {
                    dailyData.setDay(0);
                }
                if (dailyData.getPigHerds() < 0) {
                    dailyData.setPigHerds(0);
                }
                // A missing total is derived from the per-head amount
                float delta = 0f - dailyData.getMaterialTotal();
                // A total within 1e-6 of zero counts as missing: a single amount of 1.5 with 4
                // herds gives 6.0, while a herd count of -3 has already been clamped to 0 and
                // gives 0.
                if (Math.abs(delta) <= 1e-6) {
                    dailyData.setMaterialTotal(dailyData.getSingleMaterialTotal() * dailyData.getPigHerds());
                }
            }
        }
        return result;
    }

    @Override
    public MspApproveFeedingCheckRespDto checkMspApproveFeedingServices(CheckMspApproveFeedingServicesReq req) throws IOException, BizException {
        // Only the data payload is returned, and the code and message of the ApiResult are
        // dropped.
        return execute(ApiService.Factory.build().checkMspApproveFeedingServices(object2PostJson(req))).getData();
    }

    @Override
    public String saveMspApproveFeedingServices(FeedData data) throws IOException, BizException {
        // As in saveFeedData, the feed data reaches the app state only if execute returns without
        // throwing.
        ApiResult<String> result = execute(ApiService.Factory.build().saveMspApproveFeedingServices(object2PostJson(data)));
        IAppState.Factory.build().setFeedData(data);
        return result.getData();
    }

    @Override
    public Boolean configAutoFeedingAlertServiceImpl(FeedingAlertRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().configAutoFeedingAlertServiceImpl(object2PostJson(request))).getData();
    }

    /**
     * Page loader for drug records; it passes on only the page payload, not the reply's code or
     * message.
     */
    public static class DrugDetailListLoader extends DataLoader<QueryCheckDetailRequest, PageResult<FarmerEventMedRecordsExModel>, Void> {

        @Override
        public PageResult<FarmerEventMedRecordsExModel> loadDataFromNetwork(QueryCheckDetailRequest queryCheckDetailRequest) throws Throwable {
            ApiResult<PageResult<FarmerEventMedRecordsExModel>> apiResult = IFeedInteractor.Factory.build().loadDrugDetailList(queryCheckDetailRequest);
            return apiResult.getData();
        }
    }

    /**
     * Each call gets the interactor from the factory again, so this loader keeps no state between
     * loads.
     */
    public static class FeedDateDataLoader extends DataLoader<FeedDateRequest, List<FeedDateData>, Void> {

        @Override
        public List<FeedDateData> loadDataFromNetwork(FeedDateRequest request) throws Throwable {
            ApiResult<List<FeedDateData>> apiResult = IFeedInteractor.Factory.build().getFeedDates(request);
            return apiResult.getData();
        }
    }

    public static class UsedFeedsDetailListLoader extends DataLoader<UsedFeedsDetailRequest, MaterialHistoryData, Void> {

        @Override
        public MaterialHistoryData loadDataFromNetwork(UsedFeedsDetailRequest usedFeedsDetailRequest) throws Throwable {
            return IFeedInteractor.Factory.build().getUsedFeedsDetailData(usedFeedsDetailRequest).getData();
        }
    }

    /**
     * This loader saves rather than loads: its input type is Void, and saveDataToNetwork returns
     * the whole ApiResult, so callers can still read the reply code.
     */
    public static class FeedDataLoader extends DataLoader<Void, FeedData, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(FeedData feedData) throws Throwable {
            return IFeedInteractor.Factory.build().saveFeedData(feedData);
        }

        @Override
        public int getOperType() {
            // Fixed operation-type code for this loader; keep it unchanged unless whatever reads
            // getOperType changes too.
            return 9;
        }
    }

    public static class CheckMspApproveFeedingServicesDataLoader extends DataLoader<CheckMspApproveFeedingServicesReq, MspApproveFeedingCheckRespDto, MspApproveFeedingCheckRespDto> {

        @Override
        public MspApproveFeedingCheckRespDto loadDataFromNetwork(CheckMspApproveFeedingServicesReq req) throws Throwable {
            return IFeedInteractor.Factory.build().checkMspApproveFeedingServices(req);
        }
    }

    /**
     * Here the network load actually submits the feed data, so the returned string is the save
     * reply, and the app state is updated as a side effect.
     */
    public static class SaveMspApproveFeedingServicesDataLoader extends DataLoader<FeedData, String, String> {

        @Override
        public String loadDataFromNetwork(FeedData feedData) throws Throwable {
            return IFeedInteractor.Factory.build().saveMspApproveFeedingServices(feedData);
        }
    }

    public static class ConfigAutoFeedingAlertServiceImplDataLoader extends DataLoader<FeedingAlertRequest, Boolean, Boolean> {

        @Override
        public Boolean loadDataFromNetwork(FeedingAlertRequest request) throws Throwable {
            return IFeedInteractor.Factory.build().configAutoFeedingAlertServiceImpl(request);
        }
    }
}
