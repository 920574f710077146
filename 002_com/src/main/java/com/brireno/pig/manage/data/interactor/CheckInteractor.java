/*
 * Wraps the check-related server calls: saving a check record, saving a void-check dialog result,
 * reading basic batch info, a batch-finish query and two paged detail lists. Each interactor
 * method converts its argument, passes the call to execute and returns the ApiResult. Save methods
 * use object2PostJson and query methods use object2Json. Each nested DataLoader gets the
 * implementation from ICheckInteractor.Factory.build(), and most of them unwrap getData().
 * CheckBasicInfoLoader is the only one with a memory layer, backed by IAppState, so a
 * FarmerEventsInfo stored there can be read back without a network call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.InventoryInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QueryCheckDetailInfoRequest;
import com.brireno.pig.manage.data.modelv1.VoidCheckDialogResult;
import com.brireno.pig.manage.data.modelv1.check.CheckPigData;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.utils.IAppState;

import java.io.IOException;
import java.util.Date;

public class CheckInteractor extends AppBaseInteractor implements ICheckInteractor {
    private static final String TAG = "CheckInteractor";

    @Override
    public ApiResult<String> saveCheckPigInfo(CheckPigData model) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveCheckPigData(object2PostJson(model)));
    }

    @Override
    public ApiResult<String> saveVoidCheckResult(VoidCheckDialogResult model) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveVoidCheckDialogResult(object2PostJson(model)));
    }

    @Override
    public ApiResult<FarmerEventsInfo> getCheckBasicInfo(BatchRequest request) throws IOException, BizException {
        // A missing event date defaults to the current time. This writes into the caller's request
        // object, so the same BatchRequest keeps that date on later calls.
        if (request.getEventDate() == null) {
            request.setEventDate(new Date());
        }
        // Returns the whole ApiResult; CheckBasicInfoLoader is the part that unwraps the
        // FarmerEventsInfo.
        return execute(ApiService.Factory.build().getCheckBasicData(object2Json(request)));
    }

    @Override
    public ApiResult<String> checkBatchFinish(BatchRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCheckBatchFinishData(object2Json(request)));
    }

    @Override
    public ApiResult<PageResult<CheckDetailData>> getCheckDetailData(QueryCheckDetailRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCheckDetailData(object2Json(request)));
    }

    @Override
    public ApiResult<InventoryInfoModel> getCheckDetailInfoData(QueryCheckDetailInfoRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCheckDetailInfoData(object2Json(request)));
    }

    @Override
    public ApiResult<PageResult<ImmuneListInfoModel>> getImmuneDetailData(QueryCheckDetailRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getImmuneDetailData(object2Json(request)));
    }

    /**
     * Unlike most loaders here, this one returns the full ApiResult rather than only its data.
     */
    public static class SaveVoidCheckResultDataLoader extends DataLoader<VoidCheckDialogResult, ApiResult<String>, Void> {

        @Override
        public ApiResult<String> loadDataFromNetwork(VoidCheckDialogResult model) throws Throwable {
            return ICheckInteractor.Factory.build().saveVoidCheckResult(model);
        }
    }

    /**
     * A save loader: its input type is Void, and the CheckPigData arrives through
     * saveDataToNetwork instead of loadDataFromNetwork.
     */
    public static class CheckPigDataLoader extends DataLoader<Void, CheckPigData, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(CheckPigData checkPigData) throws Throwable {
            return ICheckInteractor.Factory.build().saveCheckPigInfo(checkPigData);
        }

        @Override
        public int getOperType() {
            return 11;
        }
    }

    public static class CheckBasicInfoLoader extends DataLoader<BatchRequest, FarmerEventsInfo, Void> {
        @Override
        public FarmerEventsInfo loadDataFromNetwork(BatchRequest request) throws Throwable {
            return ICheckInteractor.Factory.build().getCheckBasicInfo(request).getData();
        }

        /**
         * The request is not consulted, so whatever FarmerEventsInfo the app state currently holds
         * is returned, whichever batch or date was asked for.
         */
        @Override
        public FarmerEventsInfo loadDataFromMemory(BatchRequest request) {
            return IAppState.Factory.build().getFarmerEventsInfo();
        }

        @Override
        public void saveDataToMemory(FarmerEventsInfo farmerEventsInfo) {
            // The base implementation runs first. The same object is then stored in IAppState,
            // which is where loadDataFromMemory reads it back.
            super.saveDataToMemory(farmerEventsInfo);
            IAppState.Factory.build().setFarmerEventsInfo(farmerEventsInfo);
        }
    }

    public static class CheckBatchFinishDataLoader extends DataLoader<BatchRequest, String, Void> {
        @Override
        public String loadDataFromNetwork(BatchRequest request) throws Throwable {
            // Returns only the data string from the finish query; the result code is dropped once
            // execute has returned.
            return ICheckInteractor.Factory.build().checkBatchFinish(request).getData();
        }
    }

    public static class CheckDetailDataLoader extends DataLoader<QueryCheckDetailRequest, PageResult<CheckDetailData>, Void> {
        @Override
        public PageResult<CheckDetailData> loadDataFromNetwork(QueryCheckDetailRequest request) throws Throwable {
            return ICheckInteractor.Factory.build().getCheckDetailData(request).getData();
        }
    }

    /**
     * Like SaveVoidCheckResultDataLoader, this loader passes the full ApiResult through rather
     * than its data.
     */
    public static class CheckDetailInfoDataLoader extends DataLoader<QueryCheckDetailInfoRequest, ApiResult<InventoryInfoModel>, Void> {
        @Override
        public ApiResult<InventoryInfoModel> loadDataFromNetwork(QueryCheckDetailInfoRequest request) throws Throwable {
            return ICheckInteractor.Factory.build().getCheckDetailInfoData(request);
        }
    }

    /**
     * Goes through the check interactor even though it returns immune list rows. The request type
     * is the same QueryCheckDetailRequest that CheckDetailDataLoader uses.
     */
    public static class ImmuneDetailDataLoader extends DataLoader<QueryCheckDetailRequest, PageResult<ImmuneListInfoModel>, Void> {
        @Override
        public PageResult<ImmuneListInfoModel> loadDataFromNetwork(QueryCheckDetailRequest request) throws Throwable {
            return ICheckInteractor.Factory.build().getImmuneDetailData(request).getData();
        }
    }
}
