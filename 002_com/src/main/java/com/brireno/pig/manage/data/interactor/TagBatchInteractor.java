/*
 * Gathers the network calls for tag batches and for balance and feeding-balance records. Every
 * interactor method posts its argument through object2PostJson and execute and returns the
 * ApiResult envelope. Each nested loader builds an ITagBatchsInteractor from its factory on every
 * call. The two save loaders use the DataLoader save path and return the envelope, and the four
 * list loaders use the load path and return only getData().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.test.MBalance;

import java.io.IOException;
import java.util.List;

public class TagBatchInteractor extends AppBaseInteractor implements ITagBatchsInteractor {


    @Override
    public ApiResult<List<MTagBatch>> getTagBatchs(MTagBatchDto tagBatchDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getTagBatchs(object2PostJson(tagBatchDto)));
    }

    @Override
    public ApiResult<List<MBalance>> loadBalanceInfo(DetailWithStocktakingDto dto) throws IOException, BizException {
        // Balance info is queried with the stocktaking detail DTO and yields the same MBalance
        // element type as getFeedingBalanceList below.
        return execute(ApiService.Factory.build().loadBalanceInfo(object2PostJson(dto)));
    }

    @Override
    public ApiResult<List<MBalance>> getFeedingBalanceList(BaseRequest req) throws IOException, BizException {
        return execute(ApiService.Factory.build().getFeedingBalanceList(object2PostJson(req)));
    }

    @Override
    public ApiResult<List<FeedingBalanceModel>> getFeedingBalanceDetailList(BaseRequest req) throws IOException,
            BizException {
        // Feeding balance details come back as FeedingBalanceModel rather than MBalance.
        return execute(ApiService.Factory.build().getFeedingBalanceDetailList(object2PostJson(req)));
    }

    @Override
    public ApiResult<String> saveBalanceInfo(MBalanceInfoDto dto) throws IOException, BizException {
        // saveBalanceInfo and saveFeedingBalanceInfo take the same MBalanceInfoDto and differ only
        // in the endpoint they call, so choosing the wrong method sends the data to the other
        // endpoint.
        return execute(ApiService.Factory.build().saveBalanceInfo(object2PostJson(dto)));
    }

    @Override
    public ApiResult<String> saveFeedingBalanceInfo(MBalanceInfoDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().saveFeedingBalanceInfo(object2PostJson(dto)));
    }

    /**
     * Save path with Void as the load input: the DTO arrives through saveDataToNetwork and the
     * full ApiResult<String> is handed back.
     */
    public static class saveFeedingBalanceInfoDataLoader extends DataLoader<Void, MBalanceInfoDto, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(MBalanceInfoDto dto) throws Throwable {
            return ITagBatchsInteractor.Factory.build().saveFeedingBalanceInfo(dto);
        }
    }

    /**
     * Same as the feeding save loader, but it calls saveBalanceInfo instead.
     */
    public static class saveBalanceInfoDataLoader extends DataLoader<Void, MBalanceInfoDto, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(MBalanceInfoDto mBalanceInfoDto) throws Throwable {
            return ITagBatchsInteractor.Factory.build().saveBalanceInfo(mBalanceInfoDto);
        }
    }


    /**
     * Load path for the balance list keyed by the stocktaking DTO; the envelope is dropped through
     * getData().
     */
    public static class mBalanceDataLoader extends DataLoader<DetailWithStocktakingDto, List<MBalance>, ApiResult<List<MBalance>>> {

        @Override
        public List<MBalance> loadDataFromNetwork(DetailWithStocktakingDto detailWithStocktakingDto) throws Throwable {
            return ITagBatchsInteractor.Factory.build().loadBalanceInfo(detailWithStocktakingDto).getData();
        }
    }


    public static class mFeedingBalanceDetailDataLoader extends DataLoader<BaseRequest, List<FeedingBalanceModel>,
            ApiResult<List<FeedingBalanceModel>>> {
        /**
         * The BaseRequest is passed unchanged to getFeedingBalanceDetailList, and the detail list
         * is unwrapped.
         */
        @Override
        public List<FeedingBalanceModel> loadDataFromNetwork(BaseRequest detailWithStocktakingDto) throws Throwable {
            return ITagBatchsInteractor.Factory.build().getFeedingBalanceDetailList
                    (detailWithStocktakingDto).getData();
        }
    }


    /**
     * Takes the same BaseRequest as the detail loader, but calls getFeedingBalanceList and returns
     * MBalance rows.
     */
    public static class mFeedingBalanceDataLoader extends DataLoader<BaseRequest, List<MBalance>, ApiResult<List<MBalance>>> {

        @Override
        public List<MBalance> loadDataFromNetwork(BaseRequest detailWithStocktakingDto) throws Throwable {
            return ITagBatchsInteractor.Factory.build().getFeedingBalanceList(detailWithStocktakingDto).getData();
        }
    }

    /**
     * Load path for tag batches: an MTagBatchDto goes in and the MTagBatch list comes out.
     */
    public static class tagBatchsDataLoader extends DataLoader<MTagBatchDto, List<MTagBatch>,
            ApiResult<List<MTagBatch>>> {

        @Override
        public List<MTagBatch> loadDataFromNetwork(MTagBatchDto tagBatchDto) throws Throwable {
            return ITagBatchsInteractor.Factory.build().getTagBatchs(tagBatchDto).getData();
        }
    }
}
