/*
 * Loads and saves farmer pigpen data through the API: a farmer's pigpen list, pigpen quantities
 * for a farmer batch, a paged list of event transfer records, and saves for input columns, pigpens
 * and pigpen fields. The farmer list sends a hand-built farmerId object, and the other methods
 * serialize their DTO with object2Json. Each method runs one ApiService call through the inherited
 * execute. All of them except saveInputColumn unwrap the payload before returning. The nested
 * loaders each build a fresh interactor from the factory. saveInputColumn goes through
 * saveDataToNetwork, and the other saves go through loadDataFromNetwork.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenBuildingExModel;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.request.FarmerEventTransferRequestDto;
import com.brireno.pig.manage.data.request.QueryEventTransferDto;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;

import java.io.IOException;
import java.util.List;

public class PigpenInteractior extends AppBaseInteractor implements IPigpenInteractior {


    @Override
    public List<FarmerPigpenListData> getPigpenListData(String farmerId) throws IOException, BizException {

        // Builds a one-field JSON object by concatenation; for example, farmer F2 gives
        // {"farmerId":"F2"}.
        String param = "{\"farmerId\":" + "\"" + farmerId + "\"" + "}";
        ApiResult<List<FarmerPigpenListData>> result = execute(ApiService.Factory.build().loadPigpenData(param));
        // Only the payload leaves this method. Unlike the other interactors here, this class
        // unwraps the result itself rather than leaving it to its loader.
        List<FarmerPigpenListData> mData = result.getData();
        return mData;
    }

    @Override
    public List<FarmerPigpenListData> loadPigpenQuantity(QueryPigpenQuantityByFarmerBatchRequestDto dto) throws IOException, BizException {
        String param = object2Json(dto);
        ApiResult<List<FarmerPigpenListData>> result = execute(ApiService.Factory.build().loadPigpenQuantity(param));
        List<FarmerPigpenListData> mData = result.getData();
        return mData;
    }

    /**
     * Returns a PageResult of event transfer records, selected by the query DTO.
     */
    @Override
    public PageResult<FarmerEventTransferExModel> loadCoulmnList(QueryEventTransferDto dto) throws IOException, BizException {
        String param = object2Json(dto);
        ApiResult<PageResult<FarmerEventTransferExModel>> result = execute(ApiService.Factory.build().loadCoulmnList(param));
        PageResult<FarmerEventTransferExModel> mData = result.getData();
        return mData;
    }

    /**
     * This is the one save here that keeps the full ApiResult, so its loader can pass it on
     * unchanged.
     */
    @Override
    public ApiResult<String> saveInputColumn(FarmerEventTransferRequestDto dto) throws IOException, BizException {
        String param = object2Json(dto);
        ApiResult<String> result = execute(ApiService.Factory.build().saveInputColumn(param));
        return result;
    }

    /**
     * Returns just the String payload of the save result.
     */
    @Override
    public String savePigpenData(FarmerPigpenData dto) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().savePigpenData(object2Json(dto)));
        String mData = result.getData();
        return mData;
    }

    /**
     * Has the same shape as savePigpenData but saves a pigpen field. The interface method is named
     * SavePigpenFieldData with a capital S, and callers must use that spelling.
     */
    @Override
    public String SavePigpenFieldData(FarmerPigpenFieldData dto) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().savePigpenFieldData(object2Json(dto)));
        String mData = result.getData();
        return mData;
    }

    public static class PigpenListDataLoader extends DataLoader<String, List<FarmerPigpenListData>, List<FarmerPigpenListData>> {

        @Override
        public List<FarmerPigpenListData> loadDataFromNetwork(String task) throws IOException, BizException {

            // Builds a new interactor from the factory on every load; it is not kept between
            // calls.
            IPigpenInteractior pigpenInteractior = IPigpenInteractior.Factory.build();
            return pigpenInteractior.getPigpenListData(task);
        }
    }

    /**
     * The third type argument is FarmerPigpenBuildingExModel, while the loader returns a list of
     * FarmerPigpenListData. The network read simply forwards the request DTO.
     */
    public static class LoadPigpenQuantityLoader extends DataLoader<QueryPigpenQuantityByFarmerBatchRequestDto, List<FarmerPigpenListData>, FarmerPigpenBuildingExModel> {

        @Override
        public List<FarmerPigpenListData> loadDataFromNetwork(QueryPigpenQuantityByFarmerBatchRequestDto task) throws IOException, BizException {

            IPigpenInteractior pigpenInteractior = IPigpenInteractior.Factory.build();
            return pigpenInteractior.loadPigpenQuantity(task);
        }
    }

    /**
     * Passes the query DTO through and returns the page that loadCoulmnList already unwrapped.
     */
    public static class LoadCoulmnListLoader extends DataLoader<QueryEventTransferDto, PageResult<FarmerEventTransferExModel>, PageResult<FarmerEventTransferExModel>> {

        @Override
        public PageResult<FarmerEventTransferExModel> loadDataFromNetwork(QueryEventTransferDto task) throws IOException, BizException {

            IPigpenInteractior pigpenInteractior = IPigpenInteractior.Factory.build();
            return pigpenInteractior.loadCoulmnList(task);
        }
    }

    /**
     * The input type is Void. The event transfer DTO arrives through saveDataToNetwork, and the
     * ApiResult goes back untouched.
     */
    public static class SaveInputColumnLoader extends DataLoader<Void, FarmerEventTransferRequestDto, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(FarmerEventTransferRequestDto var) throws IOException, BizException {

            IPigpenInteractior pigpenInteractior = IPigpenInteractior.Factory.build();
            return pigpenInteractior.saveInputColumn(var);

        }
    }

    /**
     * Saves a pigpen through loadDataFromNetwork, so the caller gets only the String payload.
     */
    public static class SavePigpenDataLoader extends DataLoader<FarmerPigpenData, String, String> {

        @Override
        public String loadDataFromNetwork(FarmerPigpenData var) throws IOException, BizException {

            IPigpenInteractior pigpenInteractior = IPigpenInteractior.Factory.build();
            return pigpenInteractior.savePigpenData(var);

        }
    }

    /**
     * Uses the same save-through-load pattern for a pigpen field, calling the capital-S interface
     * method.
     */
    public static class SavePigpenFieldDataLoader extends DataLoader<FarmerPigpenFieldData, String, String> {

        @Override
        public String loadDataFromNetwork(FarmerPigpenFieldData var) throws IOException, BizException {

            IPigpenInteractior pigpenInteractior = IPigpenInteractior.Factory.build();
            return pigpenInteractior.SavePigpenFieldData(var);

        }
    }
}
