/*
 * Reads and saves pigpen building layouts, and the field layouts inside buildings, through the
 * API. Most queries build their body by hand as a one-field JSON object keyed by farmerId, batchId
 * or buildingId. The batch field layout query is the exception: it passes the batch id string
 * directly. The save methods serialize their DTO with the shared JSON helper, and all calls run
 * through the inherited execute and return the ApiResult. Six loaders wrap these methods one to
 * one. Each builds a fresh interactor from the factory, works through loadDataFromNetwork and
 * returns only the payload, saves included.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;

import java.io.IOException;
import java.util.List;

public class PigpenBuildingInteractor extends AppBaseInteractor implements IPigpenBuildingInteractor {

    @Override
    public ApiResult<PigpenBuildingLayoutInfoDto> queryFarmerPigpenLayout(String farmerId) throws IOException, BizException {
        // Puts the id between quotes by concatenation. For example, farmerId F7 gives the body
        // {"farmerId":"F7"}, and the value is inserted as it stands.
        String param = "{\"farmerId\":" + "\"" + farmerId + "\"" + "}";
        ApiResult<PigpenBuildingLayoutInfoDto> result = execute(ApiService.Factory.build().queryFarmerPigpenLayout(param));
        return result;
    }

    // Uses the same layout endpoint as the farmer query, keyed by batchId.
    @Override
    public ApiResult<PigpenBuildingLayoutInfoDto> queryBatchPigpenLayout(String batchId) throws IOException, BizException {
        // Uses the same shape with a batchId key, so batch B3 becomes {"batchId":"B3"}. Only that
        // key in the body differs from the farmer query.
        String param = "{\"batchId\":" + "\"" + batchId + "\"" + "}";
        ApiResult<PigpenBuildingLayoutInfoDto> result = execute(ApiService.Factory.build().queryFarmerPigpenLayout(param));
        return result;
    }

    @Override
    public ApiResult<PigpenBuildingFieldLayoutInfoDto> queryFarmerPigpenFieldLayout(String buildingId) throws IOException, BizException {
        // Fetches the field layout of one building, keyed by buildingId in the same hand-built
        // one-field JSON form.
        String param = "{\"buildingId\":" + "\"" + buildingId + "\"" + "}";
        ApiResult<PigpenBuildingFieldLayoutInfoDto> result = execute(ApiService.Factory.build().queryFarmerPigpenFieldLayout(param));
        return result;
    }

    @Override
    public ApiResult<List<PigpenBuildingFieldLayoutElement>> queryBatchPigpenFieldLayout(String batchId) throws IOException, BizException {
        // Unlike the other queries here, passes the raw batchId rather than a JSON object. The
        // result is a flat list of field layout elements, with no wrapping DTO around it.
        ApiResult<List<PigpenBuildingFieldLayoutElement>> result = execute(ApiService.Factory.build().queryBatchPigpenFieldLayout(batchId));
        return result;
    }

    @Override
    public ApiResult<String> savePigpenLayoutBuilding(PigpenBuildingLayoutInfoDto dto) throws IOException, BizException {
        // Serialized with Helpers.jsonHelper rather than the inherited object2Json used by the
        // other interactors in this package.
        ApiResult<String> result = execute(ApiService.Factory.build().savePigpenLayoutBuilding(Helpers.jsonHelper().toJson(dto)));
        return result;
    }

    @Override
    public ApiResult<String> savePigpenFieldLayoutBuilding(PigpenBuildingFieldLayoutInfoDto dto) throws IOException, BizException {
        // Uses the same helper serialization for a building's field layout DTO; the ApiResult goes
        // back whole.
        ApiResult<String> result = execute(ApiService.Factory.build().savePigpenFieldLayoutBuilding(Helpers.jsonHelper().toJson(dto)));
        return result;
    }

    /**
     * Takes the farmer id as input. The layout is unwrapped from its ApiResult before it reaches
     * the loader's caller.
     */
    public static class QueryFarmerPigpenLayoutDataLoader extends DataLoader<String, PigpenBuildingLayoutInfoDto, PigpenBuildingLayoutInfoDto> {

        @Override
        public PigpenBuildingLayoutInfoDto loadDataFromNetwork(String var) throws IOException, BizException {
            ApiResult<PigpenBuildingLayoutInfoDto> data = IPigpenBuildingInteractor.Factory.build().queryFarmerPigpenLayout(var);
            return data.getData();
        }
    }

    /**
     * Takes a batch id and goes through queryBatchPigpenLayout, so it shares the farmer layout
     * call with a different body key.
     */
    public static class QueryBatchPigpenLayoutDataLoader extends DataLoader<String, PigpenBuildingLayoutInfoDto, PigpenBuildingLayoutInfoDto> {

        @Override
        public PigpenBuildingLayoutInfoDto loadDataFromNetwork(String var) throws IOException, BizException {
            ApiResult<PigpenBuildingLayoutInfoDto> data = IPigpenBuildingInteractor.Factory.build().queryBatchPigpenLayout(var);
            return data.getData();
        }
    }

    public static class QueryFarmerPigpenFieldLayoutDataLoader extends DataLoader<String, PigpenBuildingFieldLayoutInfoDto, PigpenBuildingFieldLayoutInfoDto> {

        @Override
        public PigpenBuildingFieldLayoutInfoDto loadDataFromNetwork(String var) throws IOException, BizException {
            ApiResult<PigpenBuildingFieldLayoutInfoDto> data = IPigpenBuildingInteractor.Factory.build().queryFarmerPigpenFieldLayout(var);
            return data.getData();
        }
    }

    /**
     * Its data type is a bare list of field layout elements, matching the one query here that
     * sends the batch id unwrapped.
     */
    public static class QueryBatchPigpenFieldLayoutDataLoader extends DataLoader<String, List<PigpenBuildingFieldLayoutElement>, List<PigpenBuildingFieldLayoutElement>> {

        @Override
        public List<PigpenBuildingFieldLayoutElement> loadDataFromNetwork(String var) throws IOException, BizException {
            ApiResult<List<PigpenBuildingFieldLayoutElement>> data = IPigpenBuildingInteractor.Factory.build().queryBatchPigpenFieldLayout(var);
            return data.getData();
        }
    }

    /**
     * Saves through loadDataFromNetwork rather than saveDataToNetwork, so the caller receives only
     * the String payload and not the full ApiResult.
     */
    public static class SavePigpenLayoutBuildingDataLoader extends DataLoader<PigpenBuildingLayoutInfoDto, String, String> {
        @Override
        public String loadDataFromNetwork(PigpenBuildingLayoutInfoDto var) throws IOException, BizException {
            ApiResult<String> data = IPigpenBuildingInteractor.Factory.build().savePigpenLayoutBuilding(var);
            return data.getData();
        }
    }

    /**
     * Uses the same save-through-load pattern for the field layout of a building.
     */
    public static class SavePigpenFieldLayoutBuildingDataLoader extends DataLoader<PigpenBuildingFieldLayoutInfoDto, String, String> {
        @Override
        public String loadDataFromNetwork(PigpenBuildingFieldLayoutInfoDto var) throws IOException, BizException {
            ApiResult<String> data = IPigpenBuildingInteractor.Factory.build().savePigpenFieldLayoutBuilding(var);
            return data.getData();
        }
    }

}
