/*
 * Declares the feeding-entry operations: paging medication history, listing dates that have
 * feeding data, and saving feed data. It also covers checking and then submitting feed that
 * matches the mspApproveFeedingService rule, configuring automatic feeding alerts and reading
 * received-feed detail. saveFeedData returns a raw ApiResult with no type argument, so callers
 * read its payload untyped. checkMspApproveFeedingServices, saveMspApproveFeedingServices and
 * configAutoFeedingAlertServiceImpl return their values bare, while the others wrap them in
 * ApiResult. The check takes a CheckMspApproveFeedingServicesReq, but the submission takes the
 * same FeedData that saveFeedData uses.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.feed.CheckMspApproveFeedingServicesReq;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;
import com.brireno.pig.manage.data.modelv1.feed.FeedDateData;
import com.brireno.pig.manage.data.modelv1.feed.FeedDateRequest;
import com.brireno.pig.manage.data.modelv1.feed.FeedingAlertRequest;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.data.modelv1.material.UsedFeedsDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

/**
 * @Description: 饲喂录入
 */
public interface IFeedInteractor extends IInteractor {

    class Factory {
        /**
         * Every call constructs a separate FeedInteractor instance, and the factory keeps no
         * reference to it. Callers wanting one shared instance must hold on to the returned object
         * themselves.
         */
        public static IFeedInteractor build() {
            return new FeedInteractor();
        }
    }

    //获取用药历史数据
    ApiResult<PageResult<FarmerEventMedRecordsExModel>> loadDrugDetailList(QueryCheckDetailRequest request) throws IOException, BizException;

    //获取饲喂日期，获取所有含有饲喂数据的日期
    ApiResult<List<FeedDateData>> getFeedDates(FeedDateRequest request) throws IOException, BizException;

    //保存饲喂数据
    ApiResult saveFeedData(FeedData feedData) throws IOException, BizException;

    //查看当前饲料是否命中mspApproveFeedingService免疫保健
    MspApproveFeedingCheckRespDto checkMspApproveFeedingServices(CheckMspApproveFeedingServicesReq checkMspApproveFeedingServicesReq)
            throws IOException, BizException;

    //提交命中mspApproveFeedingService饲料
    String saveMspApproveFeedingServices(FeedData feedData)
            throws IOException, BizException;

    /**
     * 配置自动饲喂提醒
     * @param feedingAlertRequest
     * @return
     * @throws IOException
     * @throws BizException
     */
    Boolean configAutoFeedingAlertServiceImpl( FeedingAlertRequest feedingAlertRequest) throws IOException,
            BizException;

    /**
     * 查看已经领取的耗材的详情
     * @param usedMaterialsDetailRequest
     * @return
     * @throws IOException
     * @throws BizException
     */
    ApiResult<MaterialHistoryData> getUsedFeedsDetailData(UsedFeedsDetailRequest usedMaterialsDetailRequest) throws IOException,
            BizException;
}
