/*
 * Fetches and saves warning and alert data on the server. Each interactor method serializes its
 * request object to a JSON string, passes it to the matching ApiService call, and hands the call
 * to the inherited execute, returning the whole ApiResult. The nested DataLoader subclasses sit on
 * top of this: each one gets an interactor through IWarningInteractor.Factory rather than through
 * this class directly and calls one method. The query loaders unwrap getData() so their callers
 * receive only the payload, while the save loaders override saveDataToNetwork and return the
 * ApiResult untouched. Only the warning-info loader also writes its result into shared app state.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.pig.manage.data.modelv1.AlarmDealResultDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryDto;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsignCount;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigItemData;
import com.brireno.pig.manage.data.modelv1.alertinfo.SaveMessageQuestionRequest;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningInfoCountDto;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.modelv1.warning.WarningLeaderReq;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.brireno.pig.manage.utils.IAppState;

import java.io.IOException;
import java.util.List;

/**
 * Keeps no fields; every method gets its ApiService through ApiService.Factory.build() on each
 * call, so nothing is carried between requests.
 */
public class WarningInteractor extends AppBaseInteractor implements IWarningInteractor {

    @Override
    public ApiResult<List<FarmerEventAlertInfo>> getWarningData(FarmerEventAlertDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getWarnningInfo(object2PostJson(dto)));
    }

    /**
     * Unlike the neighbouring methods, which serialize with object2PostJson, this one uses
     * object2Json, so the leader request body comes from the other inherited serializer.
     */
    @Override
    public ApiResult<List<LeaderWannigItemData>> getLeaderWarningData(WarningLeaderReq req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getLeaderWarnning(object2Json(req)));
    }

    @Override
    public ApiResult<WarningInfoCountDto> getWarningCount(FarmerEventAlertDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getWarnningCount(object2PostJson(dto)));
    }

    @Override
    public ApiResult<List<WarningFarmerInfoDto>> getFarmerInfoData(FarmerEventAlertDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getFarmerInfo(object2PostJson(dto)));
    }

    /**
     * Returns the ApiResult<String> as is; SaveMessageQuestionLoader passes this whole result on
     * to its caller instead of unwrapping it.
     */
    @Override
    public ApiResult<String> saveMessageQuestion(SaveMessageQuestionRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveMessageQuestion(object2PostJson(request)));
    }

    @Override
    public ApiResult<List<DeatchAlertInfo>> getHighdeathData(DeatchAlertDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getWarningHighdeath(object2PostJson(dto)));
    }

    @Override
    public ApiResult<List<CareFarmerAlertInfo>> getCareData(CareFarmerAlertDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getWaitCareFarmer(object2PostJson(dto)));
    }

    @Override
    public ApiResult<String> saveDoKnow(WarningDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveDoKnow(object2PostJson(dto)));
    }

    @Override
    public ApiResult<String> saveVoidCheckResult(AlarmDealResultDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveVoidCheckResult(object2PostJson(dto)));
    }

    /**
     * Builds a single-field JSON body by string concatenation instead of a serializer; for
     * warningId W1 the body sent is {"warningId": "W1"}, and a null id becomes the text null
     * inside the quotes.
     */
    @Override
    public ApiResult<VoidCheckAlarmData> getAlarmInitData(String warningId) throws IOException, BizException {
        String js = "{\"warningId\": \""+warningId+"\"}";
        return execute(ApiService.Factory.build().getAlarmInitData(js));
    }

    @Override
    public ApiResult<List<QueryAlarmHistoryResultDto>> loadWarnningHistoryData(QueryAlarmHistoryDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().loadWarnningData(object2PostJson(dto)));
    }

    @Override
    public ApiResult<List<WqrOrder>> getWqrOrder(UnConfirmEsignReq req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getWqrOrder(object2PostJson(req)));
    }

    /**
     * This count query and the paged query below take the same UnConfirmEsignReq and differ only
     * in endpoint and in result, a single UnConfirmEsignCount versus a PageResult of
     * UnConfirmEsign.
     */
    @Override
    public ApiResult<UnConfirmEsignCount> queryUnConfirmEsignCountByBatchId(UnConfirmEsignReq req) throws IOException, BizException {
        return execute(ApiService.Factory.build().queryUnConfirmEsignCountByBatchId(object2PostJson(req)));
    }

    @Override
    public ApiResult<PageResult<UnConfirmEsign>> queryUnConfirmEsignByBatchId(UnConfirmEsignReq req) throws IOException, BizException {
        return execute(ApiService.Factory.build().queryUnConfirmEsignByBatchId(object2PostJson(req)));
    }

    /**
     * Loads the farmer event alerts and, when DataLoader saves them to memory, also keeps the last
     * loaded list in IAppState.
     */
    public static class getWarningInfoLoader extends DataLoader<FarmerEventAlertDto, List<FarmerEventAlertInfo>, Void> {

        /**
         * Returns only getData(), dropping the ApiResult wrapper; any IOException or BizException
         * from the interactor passes out through the Throwable clause.
         */
        @Override
        public List<FarmerEventAlertInfo> loadDataFromNetwork(FarmerEventAlertDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().getWarningData(dto).getData();
        }

        /**
         * Calls super first so DataLoader's own in-memory handling still runs, then hands the same
         * list reference to IAppState.
         */
        @Override
        public void saveDataToMemory(List<FarmerEventAlertInfo> farmerEventAlertInfos) {
            super.saveDataToMemory(farmerEventAlertInfos);
            IAppState.Factory.build().setFarmerEventAlertInfo(farmerEventAlertInfos);
        }
    }

    /**
     * Unlike getWarningInfoLoader, this loader does not override saveDataToMemory, so leader
     * warnings are not copied into IAppState.
     */
    public static class getLeaderWarningInfoLoader extends DataLoader<WarningLeaderReq, List<LeaderWannigItemData>, Void> {

        @Override
        public List<LeaderWannigItemData> loadDataFromNetwork(WarningLeaderReq req) throws Throwable {
            return IWarningInteractor.Factory.build().getLeaderWarningData(req).getData();
        }
    }

    public static class getWarningCountLoader extends DataLoader<FarmerEventAlertDto, WarningInfoCountDto, Void> {

        @Override
        public WarningInfoCountDto loadDataFromNetwork(FarmerEventAlertDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().getWarningCount(dto).getData();
        }
    }

    public static class getFarmerInfoLoader extends DataLoader<FarmerEventAlertDto, List<WarningFarmerInfoDto>, Void> {

        @Override
        public List<WarningFarmerInfoDto> loadDataFromNetwork(FarmerEventAlertDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().getFarmerInfoData(dto).getData();
        }
    }

    /**
     * Overrides only saveDataToNetwork and returns the ApiResult unwrapped, so the caller sees the
     * full result, including its code, not just the data.
     */
    public static class SaveMessageQuestionLoader extends DataLoader<String, SaveMessageQuestionRequest, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(SaveMessageQuestionRequest request) throws Throwable {
            return IWarningInteractor.Factory.build().saveMessageQuestion(request);
        }
    }

    public static class getHighDeathLoader extends DataLoader<DeatchAlertDto, List<DeatchAlertInfo>, Void> {

        @Override
        public List<DeatchAlertInfo> loadDataFromNetwork(DeatchAlertDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().getHighdeathData(dto).getData();
        }
    }

    public static class getWaitCareLoader extends DataLoader<CareFarmerAlertDto, List<CareFarmerAlertInfo>, Void> {

        @Override
        public List<CareFarmerAlertInfo> loadDataFromNetwork(CareFarmerAlertDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().getCareData(dto).getData();
        }
    }

    /**
     * Follows the same save pattern as saveVoidCheckResultLoader below: Void first type argument,
     * the DTO as input, and the ApiResult<String> returned as is.
     */
    public static class saveDoKnowLoader extends DataLoader<Void, WarningDto, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(WarningDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().saveDoKnow(dto);
        }
    }

    public static class saveVoidCheckResultLoader extends DataLoader<Void, AlarmDealResultDto, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(AlarmDealResultDto dto) throws Throwable {
            return IWarningInteractor.Factory.build().saveVoidCheckResult(dto);
        }
    }

    /**
     * Takes the raw warningId string as its parameter; the JSON wrapping happens inside
     * getAlarmInitData.
     */
    public static class GetAlarmInitDataResultLoader extends DataLoader<String, VoidCheckAlarmData, ApiResult<VoidCheckAlarmData>> {
        @Override
        public VoidCheckAlarmData loadDataFromNetwork(String s) throws Throwable {
            return IWarningInteractor.Factory.build().getAlarmInitData(s).getData();
        }
    }

    /**
     * Passes the query DTO through unchanged and returns only the history list from getData().
     */
    public static class LoadWarnningHistoryDataResultLoader extends DataLoader<QueryAlarmHistoryDto, List<QueryAlarmHistoryResultDto>, ApiResult<List<QueryAlarmHistoryResultDto>>> {
        @Override
        public List<QueryAlarmHistoryResultDto> loadDataFromNetwork(QueryAlarmHistoryDto s) throws Throwable {
            return IWarningInteractor.Factory.build().loadWarnningHistoryData(s).getData();
        }
    }

    /**
     * Uses the same UnConfirmEsignReq request type as the two unconfirmed-signature loaders below,
     * so one request object can feed all three.
     */
    public static class LoadWqrOrdersDataResultLoader extends DataLoader<UnConfirmEsignReq, List<WqrOrder>, ApiResult<List<WqrOrder>>> {
        @Override
        public List<WqrOrder> loadDataFromNetwork(UnConfirmEsignReq s) throws Throwable {
            return IWarningInteractor.Factory.build().getWqrOrder(s).getData();
        }
    }

    /**
     * Returns only the count payload; the matching list comes from
     * QueryUnConfirmEsignByBatchIdLoader.
     */
    public static class QueryUnConfirmEsignCountByBatchIdLoader extends DataLoader<UnConfirmEsignReq, UnConfirmEsignCount, ApiResult<UnConfirmEsignCount>> {
        @Override
        public UnConfirmEsignCount loadDataFromNetwork(UnConfirmEsignReq s) throws Throwable {
            return IWarningInteractor.Factory.build().queryUnConfirmEsignCountByBatchId(s).getData();
        }
    }

    /**
     * Returns the PageResult of UnConfirmEsign taken from getData(), so paging fields reach the
     * caller along with the entries.
     */
    public static class QueryUnConfirmEsignByBatchIdLoader extends DataLoader<UnConfirmEsignReq, PageResult<UnConfirmEsign>, PageResult<List<UnConfirmEsign>>> {
        @Override
        public PageResult<UnConfirmEsign> loadDataFromNetwork(UnConfirmEsignReq s) throws Throwable {
            return IWarningInteractor.Factory.build().queryUnConfirmEsignByBatchId(s).getData();
        }
    }

}
