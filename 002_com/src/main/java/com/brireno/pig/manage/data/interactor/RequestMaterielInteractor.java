/*
 * Fetches the lists that a materiel request needs, and saves the request itself, through the API.
 * The lists are a farmer's batches, the feed, drug and immune lists, and the immune types. Every
 * method turns its argument into a body with object2PostJson, runs one ApiService call through the
 * inherited execute and returns the whole ApiResult. The six loaders keep that wrapper too,
 * because their data type is the ApiResult itself, so callers unwrap it themselves. Each loader
 * builds a fresh interactor from the factory on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;

import java.io.IOException;
import java.util.List;

public class RequestMaterielInteractor extends AppBaseInteractor implements IRequestMaterielInteractor {
    /**
     * Lists PorkerBatchProfilesExModel entries for the given BaseRequest. The same BaseRequest
     * type drives all four list queries and the immune type query.
     */
    @Override
    public ApiResult<List<PorkerBatchProfilesExModel>> getFarmerIdByBatchListRequest(BaseRequest baseRequest) throws IOException, BizException {

        ApiResult<List<PorkerBatchProfilesExModel>> result = execute(ApiService.Factory.build().getFarmerIdByBatchListRequest(object2PostJson(baseRequest)));
        return result;
    }

    /**
     * The feed, drug and immune queries share BatchAndFodderListModel as their payload type. They
     * differ only in the ApiService call they make.
     */
    @Override
    public ApiResult<BatchAndFodderListModel> getFeedListRequest(BaseRequest baseRequest) throws IOException, BizException {

        ApiResult<BatchAndFodderListModel> result = execute(ApiService.Factory.build().getFeedListRequest(object2PostJson(baseRequest)));
        return result;

    }

    @Override
    public ApiResult<BatchAndFodderListModel> getDrugListRequest(BaseRequest baseRequest) throws IOException, BizException {

        ApiResult<BatchAndFodderListModel> result = execute(ApiService.Factory.build().getDrugListRequest(object2PostJson(baseRequest)));
        return result;
    }

    @Override
    public ApiResult<BatchAndFodderListModel> getImmuneListRequest(BaseRequest baseRequest) throws IOException, BizException {

        ApiResult<BatchAndFodderListModel> result = execute(ApiService.Factory.build().getImmuneListRequest(object2PostJson(baseRequest)));
        return result;
    }

    /**
     * Despite the feed name, this posts to saveMaterielInfoRequest, the general materiel save
     * call.
     */
    @Override
    public ApiResult<String> saveFeedInfoRequest(MaterielsRequest request) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().saveMaterielInfoRequest(object2PostJson(request)));
        return result;
    }

    /**
     * Immune types come back as DataDefineData entries rather than the batch-and-fodder model used
     * by the list queries.
     */
    @Override
    public ApiResult<List<DataDefineData>> getImmuneTypeListRequest(BaseRequest baseRequest) throws IOException, BizException {
        ApiResult<List<DataDefineData>> result = execute(ApiService.Factory.build().getImmuneTypeListRequest(object2PostJson(baseRequest)));
        return result;
    }

    /**
     * The data type is the ApiResult rather than the list, so callers receive the wrapper and
     * unwrap it themselves.
     */
    public static class FarmerIdByBatchListRequestDataLoader extends DataLoader<BaseRequest, ApiResult<List<PorkerBatchProfilesExModel>>, ApiResult<String>> {

        @Override
        public ApiResult<List<PorkerBatchProfilesExModel>> loadDataFromNetwork(BaseRequest task) throws Throwable {
            IRequestMaterielInteractor interactor = IRequestMaterielInteractor.Factory.build();
            ApiResult<List<PorkerBatchProfilesExModel>> result = interactor.getFarmerIdByBatchListRequest(task);
            return result;
        }
    }

    /**
     * Keeps the same wrapper as the batch loader and targets the feed list call.
     */
    public static class GetFeedListRequestDataLoader extends DataLoader<BaseRequest, ApiResult<BatchAndFodderListModel>, ApiResult<String>> {

        @Override
        public ApiResult<BatchAndFodderListModel> loadDataFromNetwork(BaseRequest task) throws Throwable {
            IRequestMaterielInteractor interactor = IRequestMaterielInteractor.Factory.build();
            ApiResult<BatchAndFodderListModel> result = interactor.getFeedListRequest(task);
            return result;
        }
    }

    public static class GetDrugListRequestDataLoader extends DataLoader<BaseRequest, ApiResult<BatchAndFodderListModel>, ApiResult<String>> {

        @Override
        public ApiResult<BatchAndFodderListModel> loadDataFromNetwork(BaseRequest task) throws Throwable {
            IRequestMaterielInteractor interactor = IRequestMaterielInteractor.Factory.build();
            ApiResult<BatchAndFodderListModel> result = interactor.getDrugListRequest(task);
            return result;
        }
    }

    public static class GetImmuneListRequestDataLoader extends DataLoader<BaseRequest, ApiResult<BatchAndFodderListModel>, ApiResult<String>> {

        @Override
        public ApiResult<BatchAndFodderListModel> loadDataFromNetwork(BaseRequest task) throws Throwable {
            IRequestMaterielInteractor interactor = IRequestMaterielInteractor.Factory.build();
            ApiResult<BatchAndFodderListModel> result = interactor.getImmuneListRequest(task);
            return result;
        }
    }

    /**
     * The input type is Void because this loader only saves. It takes the MaterielsRequest through
     * saveDataToNetwork and returns the ApiResult unchanged.
     */
    public static class SaveFeedInfoRequestDataLoader extends DataLoader<Void, MaterielsRequest, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(MaterielsRequest data) throws Throwable {
            IRequestMaterielInteractor interactor = IRequestMaterielInteractor.Factory.build();
            ApiResult<String> result = interactor.saveFeedInfoRequest(data);
            return result;
        }
    }

    /**
     * Uses the same wrapper-keeping pattern for the immune type list.
     */
    public static class GetImmuneTypeListRequestDataLoader extends DataLoader<BaseRequest, ApiResult<List<DataDefineData>>, ApiResult<String>> {

        @Override
        public ApiResult<List<DataDefineData>> loadDataFromNetwork(BaseRequest task) throws Throwable {
            IRequestMaterielInteractor interactor = IRequestMaterielInteractor.Factory.build();
            ApiResult<List<DataDefineData>> result = interactor.getImmuneTypeListRequest(task);
            return result;
        }
    }
}
