/*
 * Declares the warning and alarm calls: alert lists and counts, care and high-death alerts, alarm
 * initial data and history, leader warnings, farmer info, and unconfirmed e-signatures with their
 * counts, plus saves for check results, acknowledgements and message questions. Every method
 * returns an ApiResult and may throw IOException or BizException. Unlike the other interactor
 * interfaces here, it extends nothing, so it is not an IInteractor. Factory builds a new
 * WarningInteractor on each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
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

import java.io.IOException;
import java.util.List;

public interface IWarningInteractor {
    /**
     * getWarningData, getWarningCount and getFarmerInfoData all take a FarmerEventAlertDto, so one
     * filter object serves the list, its count and the farmer info.
     */
    ApiResult<List<FarmerEventAlertInfo>> getWarningData(
            FarmerEventAlertDto data) throws IOException, BizException;


    ApiResult<WarningInfoCountDto> getWarningCount(
            FarmerEventAlertDto data) throws IOException, BizException;

    ApiResult<List<CareFarmerAlertInfo>> getCareData(
            CareFarmerAlertDto data) throws IOException, BizException;

    ApiResult<List<DeatchAlertInfo>> getHighdeathData(
            DeatchAlertDto data) throws IOException, BizException;

    /**
     * Both saves here return only a string payload in the ApiResult.
     */
    ApiResult<String> saveVoidCheckResult(AlarmDealResultDto data) throws IOException, BizException;

    ApiResult<String> saveDoKnow(WarningDto data) throws IOException, BizException;

    /**
     * The alarm is chosen by a bare string id rather than a request DTO.
     */
    ApiResult<VoidCheckAlarmData> getAlarmInitData(
            String id
    ) throws IOException, BizException;

    ApiResult<List<QueryAlarmHistoryResultDto>> loadWarnningHistoryData(QueryAlarmHistoryDto data) throws IOException, BizException;

    /* 饲料预警
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    ApiResult<String> saveMessageQuestion(SaveMessageQuestionRequest data) throws IOException, BizException;

    /**
     * Shares UnConfirmEsignReq with the two e-signature queries below, but returns a plain list of
     * WqrOrder.
     */
    ApiResult<List<WqrOrder>> getWqrOrder(
            UnConfirmEsignReq body
    ) throws IOException, BizException;

    ApiResult<List<WarningFarmerInfoDto>> getFarmerInfoData(
            FarmerEventAlertDto data) throws IOException, BizException;

    ApiResult<List<LeaderWannigItemData>> getLeaderWarningData(
            WarningLeaderReq data
    ) throws IOException, BizException;

    /**
     * The list query is paged through PageResult, while the count query returns a single
     * UnConfirmEsignCount for the same request type.
     */
    ApiResult<PageResult<UnConfirmEsign>> queryUnConfirmEsignByBatchId(UnConfirmEsignReq data) throws IOException, BizException;

    ApiResult<UnConfirmEsignCount> queryUnConfirmEsignCountByBatchId(UnConfirmEsignReq data) throws IOException, BizException;

    class Factory {
        public static IWarningInteractor build() {
            return new WarningInteractor();
        }
    }
}
