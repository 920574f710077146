/*
 * Sends pig transfer operations to the API: saving a transfer, auditing one, checking a farmer's
 * transfer group setting and listing transfers. Each method serializes its argument with
 * object2Json, passes the string to one ApiService call and runs it through the inherited execute.
 * The nested loaders come in two kinds. The query loaders override loadDataFromNetwork and return
 * only the payload. The save and audit loaders override saveDataToNetwork and return the whole
 * ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PigTransferInteractor extends AppBaseInteractor implements IPigTransferInteractor {

    @Override
    public ApiResult<String> savePigTransferRequest(PigTransferRequest request) throws IOException, BizException {
        ApiResult result = execute(ApiService.Factory.build().savePigTransfer(object2Json(request)));
        return result;
    }

    @Override
    public ApiResult<String> auditPigTransfer(PigTransferInfoDto dto) throws IOException, BizException {
        ApiResult result = execute(ApiService.Factory.build().auditPigTransfer(object2Json(dto)));
        return result;
    }

    /**
     * Wraps the single id in a map so that the serialized body is an object. For example, farmerId
     * F1 is sent as the map {fromFarmerId=F1}.
     */
    @Override
    public ApiResult<Boolean> queryTransferGroupSettingServiceImpl(String farmerId) throws IOException, BizException {
        HashMap params = new HashMap();
        ApiService apiService = ApiService.Factory.build();
        params.put("fromFarmerId", farmerId);
        ApiResult result = execute(apiService.queryTransferGroupSettingServiceImpl(object2Json(params)));
        return result;
    }

    @Override
    public ApiResult<List<PigTransferInfoDto>> getPigTransferListInfo(PigTransferListRequest request) throws IOException, BizException {
        ApiResult result = execute(ApiService.Factory.build().getPigTransferListInfo(object2Json(request)));
        return result;
    }

    public static class PigTransferListInfoDataLoader extends DataLoader<PigTransferListRequest, List<PigTransferInfoDto>, ApiResult<String>> {
        @Override
        public List<PigTransferInfoDto> loadDataFromNetwork(PigTransferListRequest var) throws Throwable {
            ApiResult<List<PigTransferInfoDto>> result = IPigTransferInteractor.Factory.build().getPigTransferListInfo(var);
            // Returns the payload list only; the list is passed on exactly as the result decoded
            // it.
            return result.getData();
        }
    }

    /**
     * Its third type argument is ApiResult<Boolean> rather than ApiResult<String>, matching the
     * Boolean payload that it unwraps.
     */
    public static class QueryTransferGroupSettingServiceDataLoader extends DataLoader<String, Boolean, ApiResult<Boolean>> {

        @Override
        public Boolean loadDataFromNetwork(String farmerId) throws Throwable {
            ApiResult<Boolean> result = IPigTransferInteractor.Factory.build().queryTransferGroupSettingServiceImpl(farmerId);
            // getData drops the wrapper, so callers get the bare Boolean.
            return result.getData();
        }
    }

    /**
     * The input type is Void because this loader only saves. The PigTransferRequest arrives
     * through saveDataToNetwork, and the ApiResult from execute is returned unchanged.
     */
    public static class PigTransferDataLoader extends DataLoader<Void, PigTransferRequest, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(PigTransferRequest data) throws Throwable {
            ApiResult<String> result = IPigTransferInteractor.Factory.build().savePigTransferRequest(data);
            return result;
        }
    }

    /**
     * Follows the same save pattern as the transfer loader, but routes the DTO to the audit call.
     */
    public static class AuditPigTransferDataLoader extends DataLoader<Void, PigTransferInfoDto, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(PigTransferInfoDto data) throws Throwable {
            ApiResult<String> result = IPigTransferInteractor.Factory.build().auditPigTransfer(data);
            return result;
        }
    }
}
