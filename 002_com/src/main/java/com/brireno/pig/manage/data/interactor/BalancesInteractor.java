/*
 * Wraps five balance-related endpoints. Each method serializes its request with object2PostJson,
 * calls the matching ApiService method and returns what execute yields, throwing IOException or
 * BizException on failure. Five nested DataLoader subclasses expose these calls as network
 * sources, each reaching the interactor through IBalancesInteractor.Factory.build(). The batch,
 * clout and drug loaders return only getData(), while the two delete loaders return the full
 * ApiResult so callers see the server's string reply.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutsDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;

import java.io.IOException;
import java.util.List;

public class BalancesInteractor extends AppBaseInteractor implements IBalancesInteractor {


    @Override
    public ApiResult<List<BatchsWithStocktakingInfo>> getBatchs(BatchsWithStocktakingDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getBatchs(object2PostJson(dto)));
    }

    @Override
    public ApiResult<List<MClouts>> getClouts(MCloutsDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getClouts(object2PostJson(dto)));
    }

    @Override
    public ApiResult<String> deleteBalance(DeleteStocktakingDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().deleteBalance(object2PostJson(dto)));
    }

    /**
     * Takes the same DeleteStocktakingDto as deleteBalance, but calls a separate feeding-balance
     * endpoint.
     */
    @Override
    public ApiResult<String> deleteFeedingBalance(DeleteStocktakingDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().deleteFeedingBalance(object2PostJson(dto)));
    }


    @Override
    public ApiResult<List<MaterielsModel>> getBalanceDrugInfos(BaseRequest baseRequest) throws IOException, BizException {
        return execute(ApiService.Factory.build().getBalanceDrugInfos(object2PostJson(baseRequest)));
    }

    /**
     * getData() is returned as it is, so a result carrying no data gives the caller null, not an
     * empty list.
     */
    public static class BatchsDataLoader extends DataLoader<BatchsWithStocktakingDto, List<BatchsWithStocktakingInfo>, ApiResult<List<BatchsWithStocktakingInfo>>> {
        @Override
        public List<BatchsWithStocktakingInfo> loadDataFromNetwork(BatchsWithStocktakingDto batchsWithStocktakingDto) throws Throwable {
            return IBalancesInteractor.Factory.build().getBatchs(batchsWithStocktakingDto).getData();
        }
    }

    public static class CloutsDataLoader extends DataLoader<MCloutsDto, List<MClouts>, ApiResult<List<MClouts>>> {

        @Override
        public List<MClouts> loadDataFromNetwork(MCloutsDto dto) throws Throwable {
            return IBalancesInteractor.Factory.build().getClouts(dto).getData();
        }
    }

    /**
     * Its data type is ApiResult<String> and its third type parameter is Void, so a delete is
     * driven as a load and the whole result is handed back.
     */
    public static class deleteBalanceDataLoader extends DataLoader<DeleteStocktakingDto, ApiResult<String>, Void> {

        @Override
        public ApiResult<String> loadDataFromNetwork(DeleteStocktakingDto dto) throws Throwable {
            return IBalancesInteractor.Factory.build().deleteBalance(dto);
        }
    }

    /**
     * Mirrors deleteBalanceDataLoader but routes to deleteFeedingBalance.
     */
    public static class deleteFeedingBalanceDataLoader extends DataLoader<DeleteStocktakingDto, ApiResult<String>, Void> {

        @Override
        public ApiResult<String> loadDataFromNetwork(DeleteStocktakingDto dto) throws Throwable {
            return IBalancesInteractor.Factory.build().deleteFeedingBalance(dto);
        }
    }


    /**
     * Returns the drug material list taken out of the result with getData().
     */
    public static class BalanceDrugDataLoader extends DataLoader<BaseRequest, List<MaterielsModel>, ApiResult<String>> {
        @Override
        public List<MaterielsModel> loadDataFromNetwork(BaseRequest baseRequest) throws Throwable {
            return IBalancesInteractor.Factory.build().getBalanceDrugInfos(baseRequest).getData();
        }
    }
}
