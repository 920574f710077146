/*
 * Declares the balance-related calls: list clouts, list batches with their stocktaking info, list
 * balance drug infos, and two deletions. Each returns the full ApiResult wrapper and may throw
 * IOException or BizException. Factory.build returns a new BalancesInteractor on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutsDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IBalancesInteractor extends IInteractor {

    ApiResult<List<MClouts>> getClouts(MCloutsDto param) throws IOException, BizException;
    ApiResult<List<BatchsWithStocktakingInfo>> getBatchs(BatchsWithStocktakingDto param) throws IOException, BizException;

    ApiResult<List<MaterielsModel>> getBalanceDrugInfos(BaseRequest param) throws IOException, BizException;

    /**
     * Both deletions take the same DeleteStocktakingDto type. The caller chooses which kind of
     * balance to delete by picking the method, not through a field in the request.
     */
    ApiResult<String> deleteBalance(DeleteStocktakingDto param) throws IOException, BizException;

    ApiResult<String> deleteFeedingBalance(DeleteStocktakingDto param) throws IOException, BizException;

    class Factory {
        public static IBalancesInteractor build() {
            return new BalancesInteractor();
        }
    }
}
