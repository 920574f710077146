/*
 * Reads stocktaking data and deletes stocktaking entries. Each interactor method posts its DTO
 * through object2PostJson and execute and returns the ApiResult envelope. The three calls cover
 * batches with stocktakings, details with stocktakings, and a delete that answers with a string.
 * The three nested loaders obtain an IStocktakingInteractor from its factory. The two list loaders
 * unwrap getData(), while the delete loader returns the whole envelope.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;

import java.io.IOException;
import java.util.List;

public class StocktakingInteractor extends AppBaseInteractor implements IStocktakingInteractor {


    @Override
    public ApiResult<List<BatchsWithStocktakingInfo>> getBatchsWithStocktakings(BatchsWithStocktakingDto dto) throws
            IOException, BizException {
        return execute(ApiService.Factory.build().getBatchsWithStocktakingInfos(object2PostJson(dto)));
    }

    @Override
    public ApiResult<List<DetailWithStocktakingInfo>> getDetailWithStocktakings(DetailWithStocktakingDto dto) throws
            IOException, BizException {
        return execute(ApiService.Factory.build().getDetailWithStocktakingInfos(object2PostJson(dto)));
    }

    @Override
    public ApiResult<String> deleteStocktaking(DeleteStocktakingDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().deleteStocktaking(object2PostJson(dto)));
    }

    /**
     * Load-side loader: loadDataFromNetwork receives the batch query DTO and yields the list taken
     * out of the envelope.
     */
    public static class BatchsWithStocktakingDataLoader extends DataLoader<BatchsWithStocktakingDto, List<BatchsWithStocktakingInfo>, ApiResult<List<BatchsWithStocktakingInfo>>> {


        @Override
        public List<BatchsWithStocktakingInfo> loadDataFromNetwork(BatchsWithStocktakingDto batchsWithStocktakingDto) throws Throwable {
            return IStocktakingInteractor.Factory.build().getBatchsWithStocktakings(batchsWithStocktakingDto).getData();
        }

    }

    /**
     * Same shape as the batch loader, but takes a DetailWithStocktakingDto and returns the detail
     * rows.
     */
    public static class DetailWithStocktakingDataLoader extends DataLoader<DetailWithStocktakingDto, List<DetailWithStocktakingInfo>,
            ApiResult<List<DetailWithStocktakingInfo>>> {

        @Override
        public List<DetailWithStocktakingInfo> loadDataFromNetwork(DetailWithStocktakingDto detailWithStocktakingDto) throws Throwable {
            return IStocktakingInteractor.Factory.build().getDetailWithStocktakings(detailWithStocktakingDto).getData();
        }
    }

    /**
     * The delete runs through loadDataFromNetwork, not saveDataToNetwork. The DTO sits in the
     * first generic slot and the whole ApiResult<String> is the loaded value, so callers read the
     * outcome of the delete from the envelope.
     */
    public static class deleteStocktakingDataLoader extends DataLoader<DeleteStocktakingDto, ApiResult<String>, Void> {
        @Override
        public ApiResult<String> loadDataFromNetwork(DeleteStocktakingDto deleteStocktakingDto) throws Throwable {
            return IStocktakingInteractor.Factory.build().deleteStocktaking(deleteStocktakingDto);
        }
    }
}
