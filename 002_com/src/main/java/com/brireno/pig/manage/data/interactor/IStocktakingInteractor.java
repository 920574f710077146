/*
 * Declares the stocktaking calls: listing batches with their stocktakings, listing stocktaking
 * details, and deleting a stocktaking. Each takes its own request DTO and returns an ApiResult,
 * and failures surface as IOException or BizException. Factory builds a new StocktakingInteractor
 * on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IStocktakingInteractor extends IInteractor {

    ApiResult<List<BatchsWithStocktakingInfo>> getBatchsWithStocktakings(
            BatchsWithStocktakingDto data) throws IOException, BizException;

    ApiResult<List<DetailWithStocktakingInfo>> getDetailWithStocktakings(
            DetailWithStocktakingDto data) throws IOException, BizException;

    /**
     * Deletion reports back only a string payload inside the ApiResult, not the removed record.
     */
    ApiResult<String> deleteStocktaking(
            DeleteStocktakingDto data) throws IOException, BizException;

    class Factory {
        public static IStocktakingInteractor build() {
            return new StocktakingInteractor();
        }
    }
}
