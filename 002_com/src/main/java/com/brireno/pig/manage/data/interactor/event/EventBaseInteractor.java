/*
 * Sends batch and event requests to the server. Each interface method builds a fresh ApiService
 * client, turns its argument into a JSON body and passes the call to the inherited execute step.
 * That step yields an ApiResult or throws IOException or BizException. Most methods serialise
 * through the inherited object2PostJson, but the farmer check builds its own JSON map. The nested
 * loaders adapt these calls to DataLoader: each creates a new interactor through Factory.build and
 * calls the matching method, so no client or interactor is kept between requests.
 */
package com.brireno.pig.manage.data.interactor.event;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.GetStatusModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBaseInteractor extends AppBaseInteractor implements IEventBaseInteractor {
    @Override
    public ApiResult<List<PorkerBatchProfilesModel>> getPactListData(QueryBatchsRequest queryBatchsRequest) throws IOException, BizException {
        // A new ApiService client is built for every call; none is cached on the interactor.
        return execute(ApiService.Factory.build().getPactListData(object2PostJson(queryBatchsRequest)));
    }

    @Override
    public ApiResult<PageResult<PorkerBatchProfilesExModel>> getBatchListInfoData(QueryBatchsRequest queryBatchsRequest) throws IOException, BizException {
        return execute(ApiService.Factory.build().getBatchListInfoData(object2PostJson(queryBatchsRequest)));
    }

    @Override
    public ApiResult<GetStatusModel> getStatus(String batchId) throws IOException, BizException {
        return execute(ApiService.Factory.build().getStatus(batchId));
    }

    @Override
    public ApiResult<Boolean> farmerReceivePigletsServiceSelectBatchImpl(String farmerId) throws IOException, BizException {
        // The endpoint takes a JSON object with a single farmerId key, so farmerId "F1" is sent as
        // {"farmerId":"F1"}.
        Map<String,String> param = new HashMap<>();
        param.put("farmerId",farmerId);
        return execute(ApiService.Factory.build().farmerReceivePigletsServiceSelectBatchImpl(GsonUtils.toJson(param)));
    }

    @Override
    public ApiResult<String> deleteEvent(DeleteEevntDto deleteEevntDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().deleteEvent(object2PostJson(deleteEevntDto)));
    }

    public static class pactListDataLoader extends DataLoader<QueryBatchsRequest, List<PorkerBatchProfilesModel>, ApiResult<String>> {
        @Override
        public List<PorkerBatchProfilesModel> loadDataFromNetwork(QueryBatchsRequest queryBatchsRequest) throws Throwable {
            return Factory.build().getPactListData(queryBatchsRequest).getData();
        }
    }

    public static class BatchListInfoDataLoader extends DataLoader<QueryBatchsRequest, PageResult<PorkerBatchProfilesExModel>, ApiResult<String>> {
        @Override
        public PageResult<PorkerBatchProfilesExModel> loadDataFromNetwork(QueryBatchsRequest queryBatchsRequest) throws Throwable {
            return Factory.build().getBatchListInfoData(queryBatchsRequest).getData();
        }
    }

    public static class statusDataLoader extends DataLoader<String, ApiResult<GetStatusModel>, Void> {
        @Override
        public ApiResult<GetStatusModel> loadDataFromNetwork(String batchId) throws Throwable {
            return Factory.build().getStatus(batchId);
        }
    }

    public static class FarmerReceivePigletsServiceSelectBatchImplLoader extends DataLoader<String, ApiResult<Boolean>, Void> {
        @Override
        public ApiResult<Boolean> loadDataFromNetwork(String farmerId) throws Throwable {
            return Factory.build().farmerReceivePigletsServiceSelectBatchImpl(farmerId);
        }
    }

    public static class DeleteEventLoader extends DataLoader<DeleteEevntDto, ApiResult<String>, Void> {
        @Override
        public ApiResult<String> loadDataFromNetwork(DeleteEevntDto deleteEevntDto) throws Throwable {
            return Factory.build().deleteEvent(deleteEevntDto);
        }
    }
}
