/*
 * Fetches young-pig batch, factory, plan, material, detail and immune data from the server and
 * saves young-pig records. Unlike the warning interactor, each method here unwraps execute's
 * result with getData() itself, and every request body is built with object2Json. The nested
 * loaders get an interactor through IYoungPigInteractor.Factory and return that payload directly.
 * Saving is the only path that touches shared state: saveYoungPigData stores the submitted record
 * in IAppState after the request returns and reports success from the result code.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.PigPlansRequest;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.IntoPigImmuneRequest;
import com.brireno.pig.manage.data.modelv1.event.MaterialModel;
import com.brireno.pig.manage.data.modelv1.event.MaterialRequest;
import com.brireno.pig.manage.data.modelv1.event.RespYoungPigBatchDatas;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchRequest;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FangYangTypeRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.QueryReceivePigletsDetailDto;
import com.brireno.pig.manage.data.modelv1.event.intopig.QueryReceivePigletsDto;
import com.brireno.pig.manage.utils.IAppState;

import java.io.IOException;
import java.util.List;

/**
 * Holds no fields; each call gets its ApiService from ApiService.Factory.build() and unwraps the
 * response inline.
 */
public class YoungPigInteractor extends AppBaseInteractor implements IYoungPigInteractor {

    /**
     * The ApiResult is dropped after getData(), so callers of these query methods never see the
     * response code; only saveYoungPigData inspects it.
     */
    @Override
    public RespYoungPigBatchDatas getYoungPigBatchData(YoungPigBatchRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getYoungPigBatchData(object2Json(request))).getData();
    }

    @Override
    public List<PigPlansData> getPigPlansFactoryData(PigPlansRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getPigPlansFactoryData(object2Json(request))).getData();
    }

    @Override
    public List<YoungPigFactoryData> getYoungPigFactoryData(YoungPigFactoryRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getYoungPigFactoryData(object2Json(request))).getData();
    }

    /**
     * Returns a primitive boolean; GetFangYangTypeLoader boxes it back into Boolean for its
     * DataLoader type argument.
     */
    @Override
    public boolean getFangYangType(FangYangTypeRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getFangYangType(object2Json(request))).getData();
    }


    @Override
    public List<MaterialModel> getYoungPigTypeData(MaterialRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getYoungPigTypeData(object2Json(request))).getData();
    }

    @Override
    public List<FarmerReceivePigletsExModel> getYoungPigDetailListData(QueryReceivePigletsDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getYoungPigDetailListData(object2Json(dto))).getData();
    }

    @Override
    public FarmerReceivePigletsExModel getYoungPigDetailData(QueryReceivePigletsDetailDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getYoungPigDetailData(object2Json(dto))).getData();
    }

    @Override
    public List<BaseImmuneReceivePiglet> getImmuneData(IntoPigImmuneRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getIntoPigImmune(object2Json(request))).getData();
    }

    @Override
    public String returnSmartPigInto(SmartPigIntoReq req) throws IOException, BizException {
        return execute(ApiService.Factory.build().returnSmartPigInto(object2Json(req))).getData();
    }

    /**
     * The request runs first, so if execute throws, the exception leaves before IAppState is
     * touched. Once execute returns, the record is stored in IAppState whatever the code, and the
     * method returns true only for code 0; a code of 1 still updates app state but returns false.
     */
    @Override
    public boolean saveYoungPigData(YoungPigData data) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().saveYoungPigData(object2Json(data)));
        IAppState.Factory.build().setYoungPigData(data);
        return result.getCode() == 0;
    }

    /**
     * Save loader for young-pig records; getOperType gives DataLoader the fixed value 6.
     */
    public static final class YoungpigDataLoader extends DataLoader<Void, YoungPigData, ApiResult<String>> {

        /**
         * The boolean from saveYoungPigData is not used and null is always returned, so a caller
         * learns of failure only through an exception thrown by the save; a nonzero result code
         * passes without one.
         */
        @Override
        public ApiResult<String> saveDataToNetwork(YoungPigData dto) throws Throwable {
            IYoungPigInteractor.Factory.build().saveYoungPigData(dto);
            return null;
        }

        @Override
        public int getOperType() {
            return 6;
        }
    }

    /**
     * Shares operation type 6 with YoungpigDataLoader; the loaders after it do not override
     * getOperType and so keep DataLoader's default.
     */
    public static final class YoungpigBatchLoader extends DataLoader<YoungPigBatchRequest, RespYoungPigBatchDatas, ApiResult<String>> {

        @Override
        public RespYoungPigBatchDatas loadDataFromNetwork(YoungPigBatchRequest dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getYoungPigBatchData(dto);
        }

        @Override
        public int getOperType() {
            return 6;
        }
    }


    /**
     * Like the other query loaders here, returns the interactor's already unwrapped payload
     * without further processing.
     */
    public static final class YoungpigFactoryLoader extends DataLoader<YoungPigFactoryRequest, List<YoungPigFactoryData>, ApiResult<String>> {

        @Override
        public List<YoungPigFactoryData> loadDataFromNetwork(YoungPigFactoryRequest dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getYoungPigFactoryData(dto);
        }
    }

    public static final class GetFangYangTypeLoader extends DataLoader<FangYangTypeRequest, Boolean, ApiResult<String>> {

        @Override
        public Boolean loadDataFromNetwork(FangYangTypeRequest dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getFangYangType(dto);
        }
    }

    public static final class PigPlansFactoryLoader extends DataLoader<PigPlansRequest, List<PigPlansData>, ApiResult<String>> {

        @Override
        public List<PigPlansData> loadDataFromNetwork(PigPlansRequest dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getPigPlansFactoryData(dto);
        }
    }

    /**
     * Sends a MaterialRequest and returns the list of MaterialModel that getYoungPigTypeData
     * unwrapped.
     */
    public static final class YoungpigTypeLoader extends DataLoader<MaterialRequest, List<MaterialModel>, ApiResult<String>> {

        @Override
        public List<MaterialModel> loadDataFromNetwork(MaterialRequest dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getYoungPigTypeData(dto);
        }
    }

    public static final class IntoPigImmuneLoader extends DataLoader<IntoPigImmuneRequest, List<BaseImmuneReceivePiglet>, ApiResult<String>> {

        @Override
        public List<BaseImmuneReceivePiglet> loadDataFromNetwork(IntoPigImmuneRequest dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getImmuneData(dto);
        }
    }

    /**
     * Returns the String payload from returnSmartPigInto as the loaded data.
     */
    public static final class ReturnSmartPigIntoLoader extends DataLoader<SmartPigIntoReq, String, ApiResult<String>> {

        @Override
        public String loadDataFromNetwork(SmartPigIntoReq dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().returnSmartPigInto(dto);
        }
    }

    /**
     * List counterpart of YoungpigDetailDataLoader, driven by a QueryReceivePigletsDto.
     */
    public static final class YoungpigDetailListDataLoader extends DataLoader<QueryReceivePigletsDto, List<FarmerReceivePigletsExModel>, ApiResult<String>> {

        @Override
        public List<FarmerReceivePigletsExModel> loadDataFromNetwork(QueryReceivePigletsDto dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getYoungPigDetailListData(dto);
        }
    }

    /**
     * Single-record counterpart of YoungpigDetailListDataLoader: takes a
     * QueryReceivePigletsDetailDto and returns one FarmerReceivePigletsExModel instead of a list.
     */
    public static final class YoungpigDetailDataLoader extends DataLoader<QueryReceivePigletsDetailDto, FarmerReceivePigletsExModel, ApiResult<String>> {

        @Override
        public FarmerReceivePigletsExModel loadDataFromNetwork(QueryReceivePigletsDetailDto dto) throws Throwable {
            return IYoungPigInteractor.Factory.build().getYoungPigDetailData(dto);
        }
    }

}
