/*
 * Defines the network calls for intention farmers: listing them, reading their status options,
 * releasing and updating them, saving follow-ups, and the return-visit (RVisit) history, save and
 * delete calls. Each nested DataLoader subclass gets an IIntentionFarmerInteractor from its
 * Factory and forwards its request to one interactor method. That method serializes the request,
 * calls the matching ApiService endpoint through execute, and returns either the unwrapped data or
 * the whole ApiResult. The save loaders override saveDataToNetwork and all the others override
 * loadDataFromNetwork.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerFollowUpRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerStatusData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;

import java.io.IOException;
import java.util.List;

/**
 * 使用说明：意向养户各接口实现文件
 */
public class IntentionFarmerInteractor extends AppBaseInteractor implements IIntentionFarmerInteractor {
    /**
     * Paged list loader. Its request is a CurrentContractsFarmernInfoDto, and each page holds
     * CurrentFarmer2Info rows.
     */
    public static class IntentionFarmerDataLoader extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<CurrentFarmer2Info>, ApiResult<String>> {

        @Override
        public PageResult<CurrentFarmer2Info> loadDataFromNetwork(CurrentContractsFarmernInfoDto request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().getIntentionFarmerData(request);
        }
    }

    /**
     * Runs a release through the load path. The string argument is the farmer uid, and the raw
     * ApiResult comes back as the loaded data.
     */
    public static class ReleaseFarmerDataLoader extends DataLoader<String, ApiResult<String>, ApiResult<String>> {

        @Override
        public ApiResult<String> loadDataFromNetwork(String request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().releaseIntentionFarmer(request);
        }
    }

    /**
     * Runs an update through the load path and returns the full ApiResult, so callers see the
     * response code.
     */
    public static class UpdaterIntentionFarmerDataLoader extends DataLoader<IntentionFarmerRequest, ApiResult<String>, ApiResult<String>> {

        @Override
        public ApiResult<String> loadDataFromNetwork(IntentionFarmerRequest request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().updaterIntentionFarmer(request);
        }
    }

    /**
     * Loads one page of follow-up history for a single intention farmer, selected by
     * IntentionFarmerHistoryReq.
     */
    public static class IntentionFarmerHistoryDataLoader extends DataLoader<IntentionFarmerHistoryReq, PageResult<IntentionFarmerHistoryDto>, ApiResult<String>> {

        @Override
        public PageResult<IntentionFarmerHistoryDto> loadDataFromNetwork(IntentionFarmerHistoryReq request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().loadIntentionFarmerHistory(request);
        }
    }

    /**
     * Takes no request value, so callers pass null for the Void argument. The status list is
     * returned unwrapped from its ApiResult.
     */
    public static class IntentionFarmerStatusDataLoader extends DataLoader<Void, List<IntentionFarmerStatusData>, ApiResult<IntentionFarmerStatusData>> {

        @Override
        public List<IntentionFarmerStatusData> loadDataFromNetwork(Void request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().getIntentionFarmerStatus();
        }
    }

    /**
     * Save-only loader for a follow-up record. It returns the full ApiResult from
     * saveIntentionFarmerData.
     */
    public static class SaveIntentionFarmerDataDataLoader extends DataLoader<Void, IntentionFarmerFollowUpRequest, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(IntentionFarmerFollowUpRequest request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().saveIntentionFarmerData(request);
        }
    }

    /**
     * Save-only loader for a return-visit record.
     */
    public static class SaveRVisitFarmerDataDataLoader extends DataLoader<Void, RVisitFarmerData, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(RVisitFarmerData request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().saveRVisitFarmerData(request);
        }
    }

    /**
     * Reuses IntentionFarmerHistoryReq as the query for return-visit history, so both history
     * screens build the same kind of request.
     */
    public static class RVisitFarmerHistoryDataLoader extends DataLoader<IntentionFarmerHistoryReq, PageResult<RVisitFarmerData>, ApiResult<String>> {

        @Override
        public PageResult<RVisitFarmerData> loadDataFromNetwork(IntentionFarmerHistoryReq request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().loadRVisitFarmerHistory(request);
        }
    }

    /**
     * Delete loader that unwraps the response to its data string, so a caller cannot read the
     * response code from it.
     */
    public static class RVisitFarmerDeleteDataLoader extends DataLoader<String, String, ApiResult<String>> {

        @Override
        public String loadDataFromNetwork(String request) throws Throwable {
            return IIntentionFarmerInteractor.Factory.build().deleteRVisitFarmer(request).getData();
        }
    }

    @Override
    public PageResult<CurrentFarmer2Info> getIntentionFarmerData(CurrentContractsFarmernInfoDto request) throws IOException, BizException {
        // Serialized with object2PostJson and sent to the getMyWorkFarmer2ListData endpoint. The
        // method returns only the page, and a null data field comes back as null.
        ApiResult<PageResult<CurrentFarmer2Info>> result = execute(ApiService.Factory.build().getMyWorkFarmer2ListData(object2PostJson(request)));
        return result.getData();
    }

    @Override
    public List<IntentionFarmerStatusData> getIntentionFarmerStatus() throws IOException, BizException {
        // No request body is sent. The list is whatever the server puts in the data field.
        ApiResult<List<IntentionFarmerStatusData>> result = execute(ApiService.Factory.build().getIntentionFarmerStatus());
        return result.getData();
    }

    @Override
    public PageResult<IntentionFarmerHistoryDto> loadIntentionFarmerHistory(IntentionFarmerHistoryReq request) throws IOException, BizException {
        // Unlike the list query above, this call and the save, update and return-visit calls below
        // serialize with object2Json rather than object2PostJson.
        ApiResult<PageResult<IntentionFarmerHistoryDto>> result = execute(ApiService.Factory.build().loadIntentionFarmerHistory(object2Json(request)));
        return result.getData();
    }

    @Override
    public ApiResult<String> saveIntentionFarmerData(IntentionFarmerFollowUpRequest request) throws IOException, BizException {
        // Returns the whole ApiResult so the save loader can hand the response code to its caller.
        ApiResult<String> result = execute(ApiService.Factory.build().saveIntentionFarmerData(object2Json(request)));
        return result;
    }

    @Override
    public ApiResult<String> saveRVisitFarmerData(RVisitFarmerData request) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().saveRVisitFarmerData(object2Json(request)));
        return result;
    }

    @Override
    public PageResult<RVisitFarmerData> loadRVisitFarmerHistory(IntentionFarmerHistoryReq request) throws IOException, BizException {
        ApiResult<PageResult<RVisitFarmerData>> result = execute(ApiService.Factory.build().loadRVisitFarmerHistory(object2Json(request)));
        return result.getData();
    }

    @Override
    public ApiResult<String> deleteRVisitFarmer(String request) throws IOException, BizException {
        // The body is built by concatenation. For example, uid "A1" gives {"uid":"A1"}, and the
        // uid text is inserted as given.
        ApiResult<String> result = execute(ApiService.Factory.build().deleteRVisitFarmer("{\"uid\":\"" + request + "\"}"));
        return result;
    }

    @Override
    public ApiResult<String> releaseIntentionFarmer(String request) throws IOException, BizException {
        // Same hand-built body as the delete above, written with a space after the colon. For
        // example, "A1" gives {"uid": "A1"}.
        ApiResult<String> result = execute(ApiService.Factory.build().releaseIntentionFarmer("{\"uid\": \"" + request + "\"}"));
        return result;
    }

    @Override
    public ApiResult<String> updaterIntentionFarmer(IntentionFarmerRequest request) throws IOException, BizException {
        // Sends the serialized IntentionFarmerRequest to the updaterIntentionFarmer endpoint and
        // returns the full ApiResult.
        ApiResult<String> result = execute(ApiService.Factory.build().updaterIntentionFarmer(object2Json(request)));
        return result;
    }

}
