/*
 * Declares the balance and tag-batch calls: fetching tagged batches, listing feeding balances and
 * their detail rows, loading balance info, and saving either a balance or a feeding balance. Every
 * method wraps its payload in ApiResult and may throw IOException or BizException. Factory
 * supplies a new TagBatchInteractor each time.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface ITagBatchsInteractor extends IInteractor {

    ApiResult<List<MTagBatch>> getTagBatchs(
            MTagBatchDto data) throws IOException, BizException;

    /* 获取物料或饲料盘点批次额。
     *
     * @param data
     * @return
     * @throws BizException
     * @throws IOException*/
    ApiResult<List<MBalance>> getFeedingBalanceList(
            BaseRequest data) throws IOException, BizException;

    ApiResult<List<FeedingBalanceModel>> getFeedingBalanceDetailList(
            BaseRequest data) throws IOException, BizException;

    /**
     * Takes the stocktaking module's DetailWithStocktakingDto as its request and returns the same
     * MBalance list type as getFeedingBalanceList.
     */
    ApiResult<List<MBalance>> loadBalanceInfo(
            DetailWithStocktakingDto data) throws IOException, BizException;

    /**
     * Shares the MBalanceInfoDto request type with saveFeedingBalanceInfo below, so a caller picks
     * between the two saves by method, not by payload shape.
     */
    ApiResult<String> saveBalanceInfo(
            MBalanceInfoDto data) throws IOException, BizException;

    /* 上传饲料盘点
     *
     * @param data
     * @return
     * @throws BizException
     * @throws IOException*/
    ApiResult<String> saveFeedingBalanceInfo(MBalanceInfoDto data) throws IOException,
            BizException;

    class Factory {
        public static ITagBatchsInteractor build() {
            return new TagBatchInteractor();
        }
    }
}
