/*
 * Declares the HTTP contract between the app and its backend services, and hands out one shared
 * implementation of it. Most endpoints sit under an "api/" path followed by a service class name.
 * Nearly every method sends its whole request as a single string parameter named data: in the URL
 * query string for GET calls and for POST calls that use @Query, or as a form field when the
 * method is marked @FormUrlEncoded. Each method returns either a Retrofit Call, which the caller
 * must execute or enqueue, or an RxJava Observable, which sends the request when it is subscribed
 * to. Callers get the implementation from Factory.getInstance or Factory.build; it is created on
 * the first call and reused after that.
 */
package com.brireno.pig.manage.api;

import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.TaskItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekIndexBean;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.brireno.pig.manage.biz.video.videoInfo.VideoCheckInfoResult;
import com.brireno.pig.manage.data.model.DeathCullReportInfoModel;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportModel;
import com.brireno.pig.manage.data.model.InpectionBatchData;
import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.data.model.InpectionDetailsData;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;
import com.brireno.pig.manage.data.model.InpectionUserDetailsData;
import com.brireno.pig.manage.data.model.InspectionDailyData;
import com.brireno.pig.manage.data.model.MyFarmerInfo;
import com.brireno.pig.manage.data.model.QueryWorkOrderBean;
import com.brireno.pig.manage.data.model.QueryWorksheetSummaryRes;
import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.data.model.WorkOrderInfoBean;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AlertCountResponse;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.BreedStrainData;
import com.brireno.pig.manage.data.modelv1.CardNumberData;
import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerStatusData;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.InventoryInfoModel;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.MaterielInventoryDetailsExModel;
import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfo;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.brireno.pig.manage.data.modelv1.ResultData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.SmartQARlt;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsignCount;
import com.brireno.pig.manage.data.modelv1.VoidCheckAlarmData;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEdit;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigItemData;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningInfoCountDto;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.MaterialModel;
import com.brireno.pig.manage.data.modelv1.event.RespYoungPigBatchDatas;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.GetStatusModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.CreactContractInfoMode;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerSettlementTemplateModel;
import com.brireno.pig.manage.data.modelv1.farmer.QueryBaseImmunePlanDto;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.data.modelv1.feed.FeedDateData;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.myBalances.FeedingBalanceModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmer;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDieOut2Info;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSalesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextListingPlanDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaInfo;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.SellClientListModel;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;
import com.brireno.pig.manage.data.request.SmartQAReq;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * A class nested in an interface is implicitly public and static, so callers write
     * ApiService.Factory.getInstance() without any enclosing instance. Its only state is the
     * cached implementation below. The class is never instantiated; it is used only through its
     * static methods.
     */
    class Factory {
        /**
         * Holds the lazily created implementation and is written only inside getInstance. The
         * volatile modifier makes double-checked locking correct under the Java memory model.
         * Without it, a thread taking the unlocked fast path could see a non-null reference before
         * the object it points to is fully constructed. Because the field is private and nothing
         * else assigns it, once set it is never cleared for the life of the process.
         */
        private static volatile ApiService instance = null;

        /**
         * 生成ApiService类，采用单例模式
         */
        public static ApiService getInstance() {
            // Fast path: after the first successful creation, every caller returns here without
            // taking the lock. Reading a volatile field is the only cost, so repeated calls from
            // many screens stay cheap.
            if (instance == null) {
                // Locks on the Factory class object, so only one thread at a time can run the
                // creation step. Other code that synchronizes on Factory.class would contend for
                // this same lock.
                synchronized (Factory.class) {
                    // The second check is needed because another thread may have created the
                    // instance while this one waited for the lock. Without it, two implementations
                    // could be built, and the later assignment would replace the first one that
                    // earlier callers already received.
                    if (instance == null) {
                        // If createApiService throws, the exception propagates to the caller and
                        // instance stays null, so the next call tries again. If it returns null,
                        // the next call also tries again, because the null checks above do not
                        // change. A successful result is kept for good: later changes to whatever
                        // that helper configures do not reach callers that already hold this
                        // instance.
                        instance =Helpers.apiHelper().createApiService(ApiService.class);
                    }
                }
            }
            // Returns the cached reference. A thread that skipped the synchronized block still
            // sees the fully built object, because the field is volatile.
            return instance;
        }
        /**
         * Alias for getInstance. Both entry points return the same object, so code can use either
         * one interchangeably.
         */
        public static ApiService build() {
            // Delegates, so it shares the lazy creation and the locking described in getInstance.
            return Factory.getInstance();
        }
    }


    //权限管理V1
    @GET("api/com.brireno.bps.v1.account.AccountLoginServiceImpl")
    Call<ResponseData<LoginInfo>> getLoginInfo(@Query("data") String data);

    //权限管理V1
    @GET("api/com.brireno.bps.v1.account.AccountLoginCodeServiceImpl")
    Call<ResponseData<String>> getCheckCode(@Query("data") String data);

    @POST
    Observable<ResponseDataMore<SmartQARlt>> smartQALogin(@Url String url, @Body
            SmartQAReq req);

    //权限管理V1
    @GET("api/com.brireno.bps.v1.account.AccountInfoServiceImpl")
    Call<ResponseData<CardNumberData>> loadInfoCardDataLoader(@Query("data") String data);

    //权限管理V1
    @GET("api/com.brireno.bps.v1.account.AccountForgetServiceImpl")
    Call<ResponseData<String>> forgetPwd(@Query("data") String data);

    //权限管理V1
    @POST("api/com.brireno.bps.v1.account.AccountChangeInfoServiceImpl")
    Call<ResponseData<String>> changeInfoCardDataLoader(@Query("data") String data);

    //权限管理V1
    @GET("api/com.brireno.bps.v1.account.AccountLogoutServiceImpl")
    Call<ResponseData<String>> logout(@Query("data") String data);

    //v1关于
    @GET("http://download.app.example:80/ver.json")
    Call<ResponseData<VersionData>> getVesion(@Query("data") String data);

    //关于v1
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<String>> getCopyrightData(@Query("data") String data);

    //上传错误信息v1
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<String>> saveUpdateBUGInfo(@Query("data") String data);

    //权限管理v1
    @GET("api/com.brireno.bps.v1.account.AccountCheckCodeServiceImpl")
    Call<ResponseData<String>> checkCode(@Query("data") String data);

    //权限管理v1
    @GET("api/com.brireno.bps.v1.account.AccountChangePasswordServiceImpl")
    Call<ResponseData<String>> changePassword(@Query("data") String data);

    //权限管理v1
    @GET("api/com.brireno.bps.v1.account.AccountChangePasswordServiceImpl")
    Call<ResponseData<String>> changePwd(@Query("data") String data);

    //身份信息v1
    @GET("api/com.brireno.bps.v1.account.QueryAccountInfoServiceImpl")
    Call<ResponseData<List<RolesModel>>> queryOrgRoles(@Query("data") String data);

    //客户查询v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryCustomerByOrgidServiceImpl")
    Call<ResponseData<List<SellClientListModel>>> getClientData(@Query("data") String data);

    //区域查询v1
    @GET("api/com.brireno.bps.v1.sys.AreaServiceImpl")
    Call<ResponseData<List<AreaModel>>> getAreaData(@Query("data") String data);

    //公共数据源v1
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Observable<ResponseData<DataDefineSourceData>> getObservableOrgByDataDefineSourceData(@Query("data") String data);

    /**
     * Call counterpart of getObservableOrgByDataDefineSourceData, with the same path and the same
     * data parameter. This SystemFunServiceImpl path is also used by getCopyrightData,
     * saveUpdateBUGInfo, getDataDefineSourceData, getRiLingOrAvgWeightData,
     * getTenantByDataDefineSourceData and the upload methods, each with its own reply type. Only
     * the contents of data can tell these requests apart. If a data string made for one of them is
     * sent through another, the reply will be parsed with the wrong type.
     */
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<DataDefineSourceData>> getOrgByDataDefineSourceData(@Query("data") String data);

    /**
     * Observable twin of getPactListData: the same QueryBatchsServiceImpl path with the same
     * List<PorkerBatchProfilesModel> reply. The Observable is cold, so nothing is sent until
     * subscribe, and each subscription sends its own request. This method returning an Observable
     * relies on the Retrofit instance having an RxJava call adapter registered.
     */
    @GET("api/com.brireno.bps.v1.batch.QueryBatchsServiceImpl")
    Observable<ResponseData<List<PorkerBatchProfilesModel>>> getObserablePactListData(@Query("data") String data);

    //公共数据源v1
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<List<DataDefineSourceData>>> getDataDefineSourceData(@Query("data") String data);

    //日龄或均重v1
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<List<RiLingOrAvgWeight>>> getRiLingOrAvgWeightData(@Query("data") String data);

    //数据源-所属组织v1
    @GET("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<String>> getTenantByDataDefineSourceData(@Query("data") String data);

    //查询饲料消耗v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryFeedConsumptionServiceImpl")
    Call<ResponseData<MaterialHistoryData>> getUsedMaterialDetailData(@Query("data") String data);

    //获取是否为外猪场v1
    @GET("api/com.brireno.bps.v1.farmerEvents.IsOuterHoggeryImpl")
    Call<ResponseData<Boolean>> getFangYangType(@Query("data") String data);

    /**
     * Sends data to FarmerMspQueryServiceImpl and parses the reply as a ResultData. A Retrofit
     * Call can be executed or enqueued only once, so a retry needs clone().
     */
    @GET("api/com.brireno.bps.v1.farmerProfile.FarmerMspQueryServiceImpl")
    Call<ResponseData<ResultData>> farmerMspQueryServiceImpl(@Query("data") String data);

    //获取国外国家信息v1
    @GET("api/com.brireno.bps.v1.farmerProfile.ForeignCountryServiceImpl")
    Call<ResponseData<List<AbroadAreaData>>> getAbroadCountryData();

    //获取国外城市信息v1
    @GET("api/com.brireno.bps.v1.farmerProfile.ForeignCityServiceImpl")
    Call<ResponseData<List<AbroadAreaData>>> getAbroadCityData(@Query("data") String data);

    //获取我的工作的信息v1
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkServiceImpl")
    Call<ResponseData<CurrentWorkInfo>> getMyWorkWorkData(@Query("data") String data);

    //获取待售批次数量v1
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkDetailServiceImpl")
    Call<ResponseData<CurrentSalesInfo>> getCurrentSendOut(@Query("data") String data);

    //获取待收批次数量详情v1
    @GET("api/com.brireno.bps.v1.leader.ReceivePigletsDetailOnFarmerImpl")
    Call<ResponseData<PageResult<CurrentIntoPigFarmerInfo>>> getIntoFarmerInfoData(@Query("data") String data);

    //获取待收
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkDetailServiceImpl")
    Call<ResponseData<CurrentReceivesInfo>> getMyWorkIntoPigData(@Query("data") String data);

    //获取待防批次数量
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkDetailServiceImpl")
    Call<ResponseData<CurrentImmunesInfo>> getMyWorkImmuneData(@Query("data") String data);

    //获取待采购详情数量V1
    @GET("api/com.brireno.bps.v1.leader.NextWorkPlanDetailServiceImpl")
    Call<ResponseData<CurrentReceivesInfo>> getPigPurchaseData(@Query("data") String data);

    //获取待采购详情列表V1
    @GET("api/com.brireno.bps.v1.leader.UnStockPigFarmerDetailOnFarmerImpl")
    Call<ResponseData<PageResult<NextPPSInfo>>> getPigPurchaseDetailData(@Query("data") String data);

    //获取待防批次
    @GET("api/com.brireno.bps.v1.leader.ImmuneDetailOnFarmerImpl")
    Call<ResponseData<CurrentImmunesItems2Info>> getMyWorkImmune2InfoData(@Query("data") String data);

    //获取到期批次列表v1
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkDetailServiceImpl")
    Call<ResponseData<CurrentFarmersInfo>> getMyWorkFarmerListData(@Query("data") String data);

    //获取意向农户列表V1
    @GET("api/com.brireno.bps.v1.leader.IntentionFarmerDetailOnFarmerImpl")
    Call<ResponseData<PageResult<CurrentFarmer2Info>>> getMyWorkFarmer2ListData(@Query("data") String data);

    //获取销售批次详情v1
    @GET("api/com.brireno.bps.v1.leader.SaleDetailOnFarmerImpl")
    Call<ResponseData<PageResult<CurrentSaleOut2Info>>> getSaleOut2InfoData(@Query("data") String data);

    //获取我的工作待售指标详情v1
    @GET("api/com.brireno.bps.v1.leader.QuotaServiceImpl")
    Call<ResponseData<QuotaInfo>> getMyWorkIndexData(@Query("data") String data);

    //获取我的工作待售指标详情V1
    @GET("api/com.brireno.bps.v1.leader.QuotaServiceFarmerInfosImpl")
    Call<ResponseData<PageResult<QuotaFarmerInfo>>> getMyWorkIndex2InfoData(@Query("data") String data);

    //获取我的工作待售指标详情v1
    @GET("api/com.brireno.bps.v1.leader.QuotaServiceDetailImpl")
    Call<ResponseData<List<QuotaDetailInfo>>> getMyWorkIndexInfoData(@Query("data") String data);

    //获取下期工作计划v1
    @GET("api/com.brireno.bps.v1.leader.NextWorkPlanServiceImpl")
    Call<ResponseData<NextWorkPlanInfo>> getMyWorkPlanData(@Query("data") String data);

    //获取通知预警v1
    @GET("api/com.brireno.bps.v1.alert.LeaderAlertServiceImpl")
    Call<ResponseData<List<LeaderWannigItemData>>> getLeaderWarnning(@Query("data") String data);

    //获取预警数量v1
    @GET("api/com.brireno.bps.v1.alert.EarlyWarningQuantityServiceImpl")
    Call<ResponseData<AlertCountResponse>> getAlertCount(@Query("data") String data);

    //补栏
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveReceivePigletAuditServiceImpl ")
    Observable<ResponseData<String>> saveReceivePigletAuditServiceImpl(@Query("data") String data);

    /**
     * Paged query of receive-piglet audit entries, filtered by whatever organization identifier
     * data carries. The reply is a PageResult of ResMeetingItemBean, the same item type returned
     * by the contract-based query below, so one list display can serve both queries.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletAuditByOrgIdServiceImpl  ")
    Observable<ResponseData<PageResult<ResMeetingItemBean>>> queryReceivePigletAuditByOrgIdServiceImpl(@Query("data") String data);

    /**
     * Same result shape as the organization-based query above, but served by the contract-based
     * endpoint, so data must carry what that endpoint expects rather than an organization
     * identifier.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletAuditByContractServiceImpl ")
    Observable<ResponseData<PageResult<ResMeetingItemBean>>> queryReceivePigletAuditByContractServiceImpl(@Query("data") String data);

    /**
     * Submits an audit decision on a receive-piglet audit entry and returns the server's reply as
     * a string. Like the other Observable methods here, it does nothing until subscribed, and
     * subscribing twice sends the audit twice.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.AuditReceivePigletAuditServiceImpl ")
    Observable<ResponseData<String>> auditReceivePigletAuditServiceImpl(@Query("data") String data);

    /**
     * Cancels a receive-piglet audit entry. Because a second subscription repeats the request,
     * retry operators applied by the caller will also repeat the cancellation.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.CancelReceivePigletAuditServiceImpl  ")
    Observable<ResponseData<String>> cancelReceivePigletAuditServiceImpl(@Query("data") String data);

    /**
     * Cancels an e-signature through the farmer events service. The reply is a plain string, so
     * any success or failure detail has to be read from the ResponseData wrapper.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.CancelEsignServiceImpl")
    Observable<ResponseData<String>> cancelEsignServiceImpl(@Query("data") String data);

    /**
     * Despite being a GET, this method's name suggests creation. The reply type is
     * CreactContractInfoMode, which is what the caller gets back before any contract is submitted.
     * The actual contract submission is the form-encoded POST in createFarmerContract.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.ContractCreateInfoImpl")
    Call<ResponseData<CreactContractInfoMode>> createNextFarmerContract(@Query("data") String data);

    /**
     * Saves a sickness record with a GET. The payload therefore travels in the URL query string,
     * URL-encoded, rather than in a request body.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveSicknessRecordServiceImpl")
    Observable<ResponseData<String>> saveSicknessRecordServiceImpl(@Query("data") String data);

    /**
     * Returns a Boolean switch from QuerySalesEstimateSwitchServiceImpl. Callers can use it to
     * decide whether the sales-estimate flows that follow (the week and month save and delete
     * calls) apply.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QuerySalesEstimateSwitchServiceImpl")
    Observable<ResponseData<Boolean>> querySalesEstimateSwitchServiceImpl(@Query("data") String data);

    /**
     * Boolean switch from QueryEsignSwitchServiceImpl. It is read the same way as the
     * sales-estimate switch above: the value sits inside ResponseData and may be null if the
     * server omits it.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryEsignSwitchServiceImpl")
    Observable<ResponseData<Boolean>> queryEsignSwitchServiceImpl(@Query("data") String data);

    /**
     * Although the method is named for work orders, it calls QueryWorksheetSummaryServiceImpl and
     * parses the reply as a QueryWorksheetSummaryRes.
     */
    @GET("api/com.brireno.bps.v1.worksheet.QueryWorksheetSummaryServiceImpl")
    Observable<ResponseData<QueryWorksheetSummaryRes>> queryWorkOrderServiceImpl(@Query("data") String data);

    //按周称重
    @GET("api/com.brireno.bps.v1.farmerEvents.QuerySalesWeekInfoServiceImpl")
    Observable<ResponseData<List<RespWeekInfoBean>>> querySalesWeekInfoServiceImpl(@Query("data") String data);

    /**
     * Fetches the sales weight estimates for one batch as a list of SaleWeightItemBean. The
     * selected batch goes inside data, because the path carries no identifier.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QuerySalesEstimateByBatchIdServiceImpl")
    Observable<ResponseData<List<SaleWeightItemBean>>> querySalesEstimateByBatchServiceImpl(@Query("data") String data);

    /**
     * Calls FindNowWeekServiceImpl and returns a RespWeekIndexBean. The date used for the lookup
     * is carried in data.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.FindNowWeekServiceImpl")
    Observable<ResponseData<RespWeekIndexBean>> querySalesWeekByDateServiceImpl(@Query("data") String data);

    /**
     * Resolves a week and year, passed in data, to a single RespWeekInfoBean. This is the same
     * element type that querySalesWeekInfoServiceImpl returns as a list, so both replies can feed
     * the same week display.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.FindFinanceDaysByWeekAndYearServiceImpl")
    Observable<ResponseData<RespWeekInfoBean>> findFinanceDaysByWeekAndYearServiceImpl(@Query("data") String data);

    /**
     * Deletes a weekly sales estimate. Like its save counterpart below, it is a GET that changes
     * server state, with its payload in the query string.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.DeleteSalesEstimateWeekServiceImpl")
    Observable<ResponseData<String>> deleteWeekWeightServiceImpl(@Query("data") String data);

    /**
     * Saves a weekly sales estimate. The reply is only a string, so a caller that needs the
     * updated list must query again, for example with querySalesWeekInfoServiceImpl.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveSalesEstimateWeekServiceImpl")
    Observable<ResponseData<String>> saveWeekWeightServiceImpl(@Query("data") String data);

    /**
     * Monthly counterpart of saveWeekWeightServiceImpl, backed by a separate month endpoint. Week
     * and month estimates are saved and deleted through different paths, so the caller has to pick
     * the pair that matches the period being edited.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveSalesEstimateMonthServiceImpl")
    Observable<ResponseData<String>> saveMonthWeightServiceImpl(@Query("data") String data);

    /**
     * Deletes a monthly sales estimate. It pairs with saveMonthWeightServiceImpl in the same way
     * the week methods pair with each other.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.DeleteSalesEstimateMonthServiceImpl")
    Observable<ResponseData<String>> deleteMonthWeightServiceImpl(@Query("data") String data);

    /**
     * Boolean check against the receive-piglet audit meeting service, run before the audit flows
     * declared above.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.CheckReceivePigletAuditMeetingServiceImpl")
    Observable<ResponseData<Boolean>> checkReceivePigletAuditMeetingServiceImpl(@Query("data") String data);

    /**
     * Deletes a farmer pigpen record, identified by whatever data carries.
     * farmerPigpenQueryServiceImpl below reads the same pigpen service group.
     */
    @GET("api/com.brireno.bps.v1.farmerPigpen.FarmerPigpenDeleteServiceImpl")
    Observable<ResponseData<String>> farmerPigpenDeleteServiceImpl(@Query("data") String data);

    /**
     * Updates receive-piglet details. The method name keeps the capitalized form of the service
     * class name; Java allows that for methods, and callers must use it exactly as written.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.UpdateFarmerReceivePigletDetailsServiceImpl")
    Observable<ResponseData<String>> UpdateFarmerReceivePigletDetailsServiceImpl(@Query("data") String data);

    /**
     * Lists farmer pigpens, but the reply is parsed as RespAddressItemBean items rather than a
     * pigpen model. Any field the server sends that this bean lacks is dropped during parsing.
     */
    @GET("api/com.brireno.bps.v1.farmerPigpen.FarmerPigpenQueryServiceImpl")
    Observable<ResponseData<List<RespAddressItemBean>>> farmerPigpenQueryServiceImpl(@Query("data") String data);

    /**
     * Calls CheckSalePlanFromJbzServicesImpl and returns a Boolean. Going by the method name, the
     * caller uses the result to decide whether edit and delete actions are allowed.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.CheckSalePlanFromJbzServicesImpl")
    Observable<ResponseData<Boolean>> checkCanEditAndDelete(@Query("data") String data);

    /**
     * 表单汇总-查询工单的详情
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryWorkOrderSystemInfoImpl")
    Observable<ResponseData<WorkOrderInfoBean>> queryFarmerAndBatchInfo(@Query("data") String data);


    //获取表单汇总消息
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryFarmerMaterialRequestMessageImpl")
    Observable<ResponseData<PageResult<QueryWorkOrderBean>>> queryWorkOrderSystemInfoImpl(@Query("data") String data);


    /**
     * Calls QueryZhuxkImmunePlanImpl under the immuneplan group and parses the reply as a list of
     * TaskItemBean rather than as an immune-plan model.
     */
    @GET("api/com.brireno.bps.v1.immuneplan.QueryZhuxkImmunePlanImpl")
    Observable<ResponseData<List<TaskItemBean>>> queryZhuxkImmunePlanImpl(@Query("data") String data);


    //领导预警消息v1
    @GET("api/com.brireno.bps.v1.alert.QueryFarmerWarningServiceImpl")
    Call<ResponseData<List<FarmerEventAlertInfo>>> getWarnningInfo(@Query("data") String data);

    //领导预警v1
    @GET("api/com.brireno.bps.v1.alert.LeaderAlertCountServiceImpl")
    Call<ResponseData<WarningInfoCountDto>> getWarnningCount(@Query("data") String data);

    //关爱农户预警v1
    @GET("api/com.brireno.bps.v1.alert.CareFarmerAlertServiceImpl")
    Call<ResponseData<List<CareFarmerAlertInfo>>> getWaitCareFarmer(@Query("data") String data);

    //死亡预警v1
    @GET("api/com.brireno.bps.v1.alert.DeatchAlertServiceImpl")
    Call<ResponseData<List<DeatchAlertInfo>>> getWarningHighdeath(@Query("data") String data);

    //获取转群列表v1
    @GET("api/com.brireno.bps.v1.transferGroup.queryTransferGroupImpl")
    Call<ResponseData<List<PigTransferInfoDto>>> getPigTransferListInfo(@Query("data") String data);

    //申请转群v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.transferGroup.applyTransferGroupImpl")
    Call<ResponseData<String>> savePigTransfer(@Field("data") String data);

    //审核转群v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.transferGroup.auditTransferGroupImpl")
    Call<ResponseData<String>> auditPigTransfer(@Field("data") String data);

    //查询转群设置v1
    @GET("api/com.brireno.bps.v1.transferGroup.QueryTransferGroupSettingImpl")
    Call<ResponseData<Boolean>> queryTransferGroupSettingServiceImpl(@Query("data") String data);

    //获取待收v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl")
    Call<ResponseData<FarmerReceivePigletsExModel>> getYoungPigDetailData(@Query("data") String data);

    //获取未确认签字消息
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryUnConfirmEsignMessageImpl")
    Call<ResponseData<List<WqrOrder>>> getWqrOrder(@Query("data") String data);

    //按批次查询未确认签字
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryUnConfirmEsignByBatchIdImpl")
    Call<ResponseData<PageResult<UnConfirmEsign>>> queryUnConfirmEsignByBatchId(@Query("data") String data);

    //按批次查询未确认签字数量
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryUnConfirmEsignCountByBatchIdImpl")
    Call<ResponseData<UnConfirmEsignCount>> queryUnConfirmEsignCountByBatchId(@Query("data") String data);

    //养殖档案获取农户v1
    @GET("api/com.brireno.bps.v1.farmerProfile.FarmerProfileListServiceImpl")
    Call<ResponseData<PageResult<FarmerInfoExData>>> getFarmerAndHouseList(@Query("data") String data);

    /**
     * Observable twin of getFarmerAndHouseList: the same FarmerProfileListServiceImpl path and the
     * same PageResult<FarmerInfoExData> reply. Callers that need paging change only the page
     * fields inside data.
     */
    @GET("api/com.brireno.bps.v1.farmerProfile.FarmerProfileListServiceImpl")
    Observable<ResponseData<PageResult<FarmerInfoExData>>> getObserableFarmerAndHouseList(@Query("data") String data);

    //根据id获取农户详情v1
    @GET("api/com.brireno.bps.v1.farmerProfile.FamerInfoServiceImpl")
    Call<ResponseData<FarmerInfoExData>> getFarmerDetailInfo(@Query("data") String data);

    //保存农户v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerProfile.FarmerProfileSaveServiceImpl")
    Call<ResponseData<String>> saveFarmerAndHouseInfo(@Field("data") String data);

    //v1批号查询
    @GET("api/com.brireno.bps.v1.batch.QueryBatchsServiceImpl")
    Call<ResponseData<List<PorkerBatchProfilesModel>>> getPactListData(@Query("data") String data);

    //合同猪品种v1
    @GET("api/com.brireno.bps.v1.farmerEvents.ContractSelectPigVarietiesImpl")
    Call<ResponseData<List<ContractFeedDaysData>>> getContractPigType(@Query("data") String data);

    //保存反馈意见v1
    @GET("api/com.brireno.bps.v1.sys.ProposalServiceImpl")
    Call<ResponseData<String>> saveFeedBackData(@Query("data") String data);

    //获取接苗计划v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePlansServiceImpl")
    Call<ResponseData<List<PigPlansData>>> getPigPlansFactoryData(@Query("data") String data);

    /**
     * Observable twin of getPigPlansFactoryData, backed by the same QueryReceivePlansServiceImpl
     * endpoint and the same list of PigPlansData.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePlansServiceImpl")
    Observable<ResponseData<List<PigPlansData>>> getObservablePigPlansFactoryData(@Query("data") String data);

    //v1获取猪场
    @GET("api/com.brireno.bps.v1.farmerEvents.SuppliersServiceFindHoggeryImpl")
    Call<ResponseData<List<YoungPigFactoryData>>> getYoungPigFactoryData(@Query("data") String data);

    //获取猪品种v1
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceFindPigMaterielImpl")
    Call<ResponseData<List<MaterialModel>>> getYoungPigTypeData(@Query("data") String data);

    //保存接苗v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSaveImpl")
    Call<ResponseData<String>> saveYoungPigData(@Field("data") String data);

    /**
     * Observable twin of saveYoungPigData. Because the method is form-encoded, data goes in the
     * request body as a field named data, not in the URL. That avoids URL length limits for large
     * payloads. Resubscribing sends the save again.
     */
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSaveImpl")
    Observable<ResponseData<String>> saveObservableYoungPigData(@Field("data") String data);

    //v1获取结算方式
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryFarmerSettlementServiceImpl")
    Call<ResponseData<PageResult<FarmerSettlementExModel>>> getSettementData(@Query("data") String data);

    //获取批次详情
    @GET("api/com.brireno.bps.v1.batch.QueryBatchInfoByIdServiceImpl")
    Call<ResponseData<PorkerBatchProfilesExModel>> getBatchToFarmerInfo(@Query("data") String data);

    //获取未绑定批次的合同v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryNoBatchContractsImpl")
    Call<ResponseData<List<ContractsExModel>>> getContractsListInfoData(@Query("data") String data);

    //保存检查数据
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveDeathCullsServiceImpl")
    Call<ResponseData<String>> saveCheckData(@Query("data") String data);

    //查询盘点记录
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryInventorysServiceImpl")
    Call<ResponseData<PageResult<CheckDetailData>>> getCheckDetailData(@Query("data") String data);

    //查询免疫记录
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryImmunesServiceImpl")
    Call<ResponseData<PageResult<ImmuneListInfoModel>>> getImmuneDetailData(@Query("data") String data);

    //获取销售记录
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryEventSalesServiceImpl")
    Call<ResponseData<PageResult<FarmerEventSalesExModel>>> getHistorySellListData(@Query("data") String data);

    //保存销售
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.SaveEventSalesServiceImpl")
    Call<ResponseData<String>> saveSellPigData(@Field("data") String data);

    //查询巡栏
    @GET("api/com.brireno.bps.v1.farmerEvents.ObtainPatrolInfoServiceImpl")
    Call<ResponseData<FarmerEventsInfo>> getCheckBasicData(@Query("data") String data);

    //获取售猪列表v1
    @GET("api/com.brireno.bps.v1.launchplans.QueryLaunchplansServiceImpl")
    Call<ResponseData<PageResult<LaunchPlansExModel>>> getSellPlanData(@Query("data") String data);

    //审核出栏计划v1
    @GET("api/com.brireno.bps.v1.launchplans.AuditLaunchPlanServiceImpl")
    Call<ResponseData<String>> auditLaunchPlan(@Query("data") String data);

    //获取待售批次v1
    @GET("api/com.brireno.bps.v1.launchplans.QueryWaitSaleBatchsServiceImpl")
    Call<ResponseData<PageResult<WaitSalesBatchInfo>>> getListPlanReadyData(@Query("data") String data);

    //获取出栏计划v1
    @GET("api/com.brireno.bps.v1.leader.NextWorkPlanDetailServiceImpl")
    Call<ResponseData<NextLaunchPlanInfo>> getListingPlanData(@Query("data") String data);

    //获取出栏计划详情v1
    @GET("api/com.brireno.bps.v1.leader.PlanSaleDetailOnFarmerImpl")
    Call<ResponseData<PageResult<NextListingPlanDetailInfo>>> getListingPlanDetailData(@Query("data") String data);

    //获取用药记录
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryMedRecordsServiceImpl")
    Call<ResponseData<PageResult<FarmerEventMedRecordsExModel>>> getDrugDetailList(@Query("data") String data);

    //获取用药信息
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerEventMedRecordsServiceImpl")
    Call<ResponseData<List<FarmerEventMedRecordsExModel>>> getDrugInfoData(@Query("data") String data);

    //查找农户批次v1
    @GET("api/com.brireno.bps.v1.batch.QueryFarmerBatchServiceImpl")
    Call<ResponseData<List<MTagBatch>>> getTagBatchs(@Query("data") String data);

    // 获取盘点批次v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryFinishContractBatchsServiceImpl")
    Call<ResponseData<List<BatchsWithStocktakingInfo>>> getBatchsWithStocktakingInfos(@Query("data") String data);

    /**
     * Fetches farmers for a company by organization through QueryFarmerForCompanyByOrgIdImpl,
     * parsed as a list of MTagFarmer. The batch-level counterpart is getTagBatchs, which returns
     * MTagBatch items.
     */
    @GET("api/com.brireno.bps.v1.farmerProfile.QueryFarmerForCompanyByOrgIdImpl")
    Call<ResponseData<List<MTagFarmer>>> getTagFarmers(@Query("data") String data);

    //获取盘点详情v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QuerySurplusInventoryListImpl")
    Call<ResponseData<List<DetailWithStocktakingInfo>>> getDetailWithStocktakingInfos(@Query("data") String data);

    //添加盘点批次v1
    @GET("api/com.brireno.bps.v1.farmerEvents.SelectCurrentMaterielDetailsByBatchImpl")
    Call<ResponseData<List<MaterielDetailInfo>>> getMaterielDetailInfo(@Query("data") String data);

    //驳回领料申请
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.RejectMaterialRequestServiceImpl")
    Observable<ResponseData<String>> rejectMaterielInfoRequestObservable(@Field("data") String data);

    //保存领料申请
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl")
    Call<ResponseData<String>> saveMaterielInfoRequest(@Field("data") String data);

    /**
     * One of three methods bound to MaterialRequestSaveMaterialRequestServiceImpl: the Call
     * version saveMaterielInfoRequest and the two Observable versions here and below. All three
     * send data as a form field and expect a string reply, so they differ only in how the caller
     * consumes the result.
     */
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl")
    Observable<ResponseData<String>> saveMaterielInfoRequestObservable(@Field("data") String data);

    /**
     * Same declaration as saveMaterielInfoRequestObservable apart from the name; both produce a
     * cold Observable that POSTs to the same path. A change to that endpoint's payload or reply
     * type has to be made to both, and to the Call version.
     */
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.material.MaterialRequestSaveMaterialRequestServiceImpl")
    Observable<ResponseData<String>> saveObservableMaterielInfoRequest(@Field("data") String data);


    //获取用料余额
    @GET("api/com.brireno.bps.v1.farmerEvents.SelectCurrentMaterielDetailsByBatchFortransferImpl")
    Call<ResponseData<List<MBalance>>> loadBalanceInfo(@Query("data") String data);

    //保存上报数据
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.SaveDeathCullsServiceImpl")
    Call<ResponseData<String>> saveDeathData(@Field("data") String data);

    //查询转料记录
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryTransferStocksServiceImpl")
    Call<ResponseData<List<MClouts>>> getClouts(@Query("data") String data);


    //饲料调拨记录
    @GET("api/com.brireno.bps.v1.material.FeedingMaterialTransferRecordListImpl")
    Call<ResponseData<List<FeedingBalanceModel>>> getFeedingBalanceDetailList(@Query("data") String data);

    //可转出药品
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryTransferableDrugsServiceImpl")
    Call<ResponseData<List<MaterielsModel>>> getBalanceDrugInfos(@Query("data") String data);

    //饲料调拨查询
    @GET("api/com.brireno.bps.v1.material.FeedingMaterialsTransferQryImpl")
    Call<ResponseData<List<MBalance>>> getFeedingBalanceList(@Query("data") String data);

    /**
     * Generic event delete, sent as a GET to the DeleteEevntServiceImpl path. The path is spelled
     * exactly as the server exposes it, so it must not be corrected on the client side alone.
     * Which event is deleted depends entirely on data.
     */
    @GET("api/com.brireno.bps.v1.sys.DeleteEevntServiceImpl")
    Call<ResponseData<String>> deleteEvent(@Query("data") String data);


    //删除饲料调拨
    @GET("api/com.brireno.bps.v1.material.FeedingMaterialsTransferDeleteImpl")
    Call<ResponseData<String>> deleteFeedingBalance(@Query("data") String data);

    //取消转料申请
    @GET("api/com.brireno.bps.v1.farmerEvents.CancelTransferStockRequestImpl")
    Call<ResponseData<String>> deleteBalance(@Query("data") String data);

    //v1获取转入存栏
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryEventTransferServiceImpl")
    Call<ResponseData<PageResult<FarmerEventTransferExModel>>> loadCoulmnList(@Query("data") String data);

    //保存迁入物料信息v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.FarmerEventTransferSaveServiceImpl")
    Call<ResponseData<String>> saveInputColumn(@Field("data") String data);

    //返回入栏信息
    @GET("api/com.brireno.bps.v1.smartpig2.SmartPigBizServiceImpl")
    Observable<ResponseData<String>> returnObservableSmartPigInto(@Query("data") String data);

    //返回入栏信息
    @GET("api/com.brireno.bps.v1.smartpig2.SmartPigBizServiceImpl")
    Call<ResponseData<String>> returnSmartPigInto(@Query("data") String data);

    //根据批号id查询周期v1
    @GET("api/com.brireno.bps.v1.batch.QueryBatchInfosServiceImpl")
    Call<ResponseData<PageResult<PorkerBatchProfilesExModel>>> getBatchListInfoData(@Query("data") String data);

    //根据批号id查询周期v1
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryFinishContractBatchsServiceImpl")
    Call<ResponseData<List<BatchsWithStocktakingInfo>>> getBatchs(@Query("data") String data);

    //保存转出物料v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.ModifyMaterielTransferDetailImpl")
    Call<ResponseData<String>> saveBalanceInfo(@Field("data") String data);

    //检查批次是否完结v1
    @GET("api/com.brireno.bps.v1.batch.CheckBatchFinishServiceImpl")
    Call<ResponseData<String>> getCheckBatchFinishData(@Query("data") String data);

    //v1 虚拟成交验证
    @POST("api/com.brireno.bps.v1.farmerEvents.VirtualNumberValidateServiceImpl")
    Call<ResponseData<String>> virtualNumberData(@Query("data") String data);

    //v1<!--获取所需的视频-->
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerPigpenBuildingFieldImpl")
    Call<ResponseData<List<VideoListInfo>>> getVideoList(@Query("data") String data);

    //v1<!--获取所需的视频-->
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerPigpenVideoImpl")
    Call<ResponseData<String>> loadPigpenVideoUrl(@Query("data") String data);

    //v1获取视频抓拍信息
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerPigpenVideoCaptureImpl")
    Call<ResponseData<List<VideoCheckInfoResult>>> loadVideoCheckInfo(@Query("data") String data);

    //v1获取仔猪详情
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletsServiceImpl")
    Call<ResponseData<List<FarmerReceivePigletsExModel>>> getYoungPigDetailListData(@Query("data") String data);

    //v1获取仔猪类型
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSelectBatchImpl")
    Call<ResponseData<RespYoungPigBatchDatas>> getYoungPigBatchData(@Query("data") String data);

    /**
     * v1获取仔猪类型
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsServiceSelectBatchImpl")
    Observable<ResponseData<RespYoungPigBatchDatas>> getObservableYoungPigBatchData(@Query("data") String data);

    //v1接苗初始化查询
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletsInitServiceImpl ")
    Call<ResponseData<Boolean>> farmerReceivePigletsServiceSelectBatchImpl(@Query("data") String data);

    /**
     * Observable twin of farmerReceivePigletsServiceSelectBatchImpl. Its path is the same string,
     * including the characters after the service name, so both methods reach the same URL and
     * parse the same Boolean reply.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletsInitServiceImpl ")
    Observable<ResponseData<Boolean>> farmerObservableReceivePigletsServiceSelectBatchImpl(@Query("data") String data);

    @GET("api/com.brireno.bps.v1.farmerEvents.QueryReceivePigletsInitServiceImpl ")
    Observable<ResponseData<Boolean>> test(@Query("data") String data);

    /**
     * Deletes a stocktaking (surplus inventory) record through DelSurplusInventoryImpl. The
     * matching edit flow uses getMaterielDetailByEdit and saveStocktakingInfo, which are declared
     * just below.
     */
    @GET("api/com.brireno.bps.v1.farmerEvents.DelSurplusInventoryImpl")
    Call<ResponseData<String>> deleteStocktaking(@Query("data") String data);

    //v1修改盘点
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.ModifyMaterielInventoryForSurplusImpl")
    Call<ResponseData<String>> saveStocktakingInfo(@Field("data") String data);

    //v1获取修改盘点饲料信息
    @GET("api/com.brireno.bps.v1.farmerEvents.SelectDetailsForSurplusImpl")
    Call<ResponseData<MaterielDetailByEdit>> getMaterielDetailByEdit(@Query("data") String data);

    //v1查询批次管理员
    @POST("api/com.brireno.bps.v1.farmerEvents.QueryBatchManagersServiceImpl")
    Call<ResponseData<List<MBatchManager>>> queryBatchManagers(@Query("data") String data);

    //v1 接苗前校验
    @POST("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsCheckServiceImpl")
    Call<ResponseData<IntoPigCheckResult>> saveYoungPigCheckBefore(@Query("data") String data);

    //v1 获取报警初始数据
    @GET("api/com.brireno.bps.v1.farmerEvents.GetAlarmInitDataServiceImpl")
    Call<ResponseData<VoidCheckAlarmData>> getAlarmInitData(@Query("data") String data);

    //v1 保存报警反馈
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveAlarmFeedbackServiceImpl")
    Call<ResponseData<String>> saveVoidCheckResult(@Query("data") String data);

    //v1 查询报警历史
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryAlarmHistoryServiceImpl")
    Call<ResponseData<List<QueryAlarmHistoryResultDto>>> loadWarnningData(@Query("data") String data);

    //v1 修改农户预警
    @GET("api/com.brireno.bps.v1.alert.ModifyFarmerWarningServiceImpl")
    Call<ResponseData<String>> saveDoKnow(@Query("data") String data);

    //v1 修改农户预警
    @GET("api/com.brireno.bps.v1.alert.ModifyFarmerWarningServiceImpl")
    Observable<ResponseData<String>> saveObservableDoKnow(@Query("data") String data);

    //v1 查询死亡报告
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryOneDeathReportServiceImpl")
    Call<ResponseData<FarmerEventDeathReportModel>> queryOneDeathReportServiceImpl(@Query("data") String data);

    //v1 查询死淘报告信息
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryDeathCullReportInfoServiceImpl")
    Call<ResponseData<DeathCullReportInfoModel>> queryDeathCullReportInfoServiceImpl(@Query("data") String data);

    //v1 查询死亡报告消息
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryDeathReportMessageImpl")
    Call<ResponseData<PageResult<FarmerEventDeathReportMessageModel>>> queryDeathReportMessageImp(@Query("data") String data);

    //v1 查询死亡报告开关
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryDeathReportSwitchServiceImpl")
    Call<ResponseData<Boolean>> queryDeathReportSwitchServiceImpl(@Query("data") String data);

    //v1 驳回死亡报告
    @GET("api/com.brireno.bps.v1.farmerEvents.RejectDeathReportServiceImpl")
    Call<ResponseData<Boolean>> rejectDeathReportServiceImpl(@Query("data") String data);

    //v1 获取直销联系人
    @GET("api/com.brireno.bps.v1.smartpig2.QuerySmartZzcByOrgIdImpl")
    Call<ResponseData<List<SellClientListModel>>> getFarmerData(@Query("data") String data);

    //v1 查询死淘记录
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryDeathCullsServiceImpl")
    Call<ResponseData<PageResult<DeathDetailData>>> getDeathDetailData(@Query("data") String data);

    //获取死淘详情V1
    @GET("api/com.brireno.bps.v1.leader.DeathDetailOnFarmerImpl")
    Call<ResponseData<PageResult<CurrentDieOut2Info>>> getCurrentWorkDieOut2Info(@Query("data") String data);

    //获取死淘数量V1
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkDetailServiceImpl")
    Call<ResponseData<CurrentDeathCullsInfo>> getCurrentWorkDieOut(@Query("data") String data);

    //获取合同农户列表V1
    @GET("api/com.brireno.bps.v1.leader.ContractsDetailOnFarmerImpl")
    Call<ResponseData<PageResult<CurrentContractsFarmerInfo>>> getContractFarmerData(@Query("data") String data);

    //获取当期合同V1
    @GET("api/com.brireno.bps.v1.leader.CurrentWorkDetailServiceImpl")
    Call<ResponseData<CurrentContractsInfo>> getCurrentWorkDetailWithContracts(@Query("data") String data);

    //获取下期合同V1
    @GET("api/com.brireno.bps.v1.leader.NextWorkPlanDetailServiceImpl")
    Call<ResponseData<CurrentContractsInfo>> getNextWorkPlanDetailWithContracts(@Query("data") String data);

    //获取饲养合同列表V1
    @GET("api/com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl")
    Observable<ResponseData<List<ContractsModel>>> getObservableFarmerFeedingContractListData(@Query("data") String data);

    //获取饲养合同列表V1
    @GET("api/com.brireno.bps.v1.farmerProfile.FarmerFeedingContractListServiceImpl")
    Call<ResponseData<List<ContractsModel>>> getFarmerFeedingContractListData(@Query("data") String data);

    //获取合同详情v1
    @GET("api/com.brireno.bps.v1.farmerEvents.ContractFindByIdImpl")
    Call<ResponseData<ResultContractsModel>> getFarmerContractInfo(@Query("data") String data);

    //获取养殖档案合同信息v1
    @GET("api/com.brireno.bps.v1.farmerProfile.FarmerContractStatusServiceImpl")
    Call<ResponseData<FarmerContractData>> getFarmerContractData(@Query("data") String data);

    //获取养殖档案提交合同数据v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.ContractSaveServiceImpl")
    Call<ResponseData<String>> createFarmerContract(@Field("data") String data);


    //    查询批次栏舍数量
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryPigpenQuantityByFarmerBatchServiceImpl")
    Call<ResponseData<List<FarmerPigpenListData>>> loadPigpenQuantity(@Query("data") String data);

    //    查询栏舍V1
    @GET("api/com.brireno.bps.v1.farmerPigpen.FarmerPigpenBuildingQueryServiceImpl")
    Call<ResponseData<List<FarmerPigpenListData>>> loadPigpenData(@Query("data") String data);

    //    查询栏舍配置v1
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerPigpenConfigImpl")
    Call<ResponseData<Boolean>> loadFarmerConfig(@Query("data") String data);

    //    保存栏位v1
    @GET("api/com.brireno.bps.v1.farmerPigpen.FarmerPigpenBuildingFieldSaveServiceImpl")
    Call<ResponseData<String>> savePigpenFieldData(@Query("data") String data);

    //    获取基础免疫根据批号的v1
    @GET("api/com.brireno.bps.v1.farmerEvents.FarmerReceivePigletsSelectImmuneImpl")
    Call<ResponseData<List<BaseImmuneReceivePiglet>>> getIntoPigImmune(@Query("data") String data);

    //    获取盘点饲料信息v1
    @GET("api/com.brireno.bps.v1.farmerEvents.InventoryFeedsListServiceImpl")
    Call<ResponseData<List<MaterielInventoryDetailsExModel>>> getFeedTypeData(@Query("data") String data);

    //    保存巡栏v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.SaveTourFieldServiceImpl")
    Call<ResponseData<String>> saveFeedData(@Field("data") String data);

    //    v1获取盘点详情
    @GET("api/com.brireno.bps.v1.farmerEvents.QueryInventoryInfoServiceImpl")
    Call<ResponseData<InventoryInfoModel>> getCheckDetailInfoData(@Query("data") String data);

    //获取批次基本信息
    //    公用
    @POST("api/com.brireno.bps.v1.inspection.BatchBasicInfoImpl")
    Call<ResponseData<List<InpectionBatchData>>> getBacthDates(@Query("data") String data);

    //    检查配置
    @GET("api/com.brireno.bps.v1.inspection.InspectionDefineImpl")
    Call<ResponseData<InspectionDailyData>> getInspectionImpl(@Query("data") String data);

    //    返回计划内农户
    @GET("api/com.brireno.bps.v1.inspection.QueryPlanedFarmerImpl")
    Call<ResponseData<InpectionSeedlingData>> getInpectionSeedlingData(@Query("data") String data);

    //    查询检查农户
    @GET("api/com.brireno.bps.v1.inspection.QueryFarmerImpl")
    Call<ResponseData<InpectionData>> getInpectionData(@Query("data") String data);

    //    搜索检查农户
    @GET("api/com.brireno.bps.v1.inspection.QueryFarmerBySearchImpl")
    Call<ResponseData<InpectionSeedlingData>> getInpectionSearchData(@Query("data") String data);

    //    上个检查结果
    @POST("api/com.brireno.bps.v1.inspection.LastInspectionImpl")
    Call<ResponseData<InpectionDetailsData>> getInpectionDetails(@Query("data") String data);

    //    农户详情V1
    @POST("api/com.brireno.bps.v1.inspection.FarmerBasicInfoImpl")
    Call<ResponseData<InpectionUserDetailsData>> getInpectionUserInfo(@Query("data") String data);

    //    获取批次疫苗v1
    @GET("api/com.brireno.bps.v1.material.MaterialRequestBatchVaccineServiceImpl")
    Call<ResponseData<BatchAndFodderListModel>> getImmuneListRequest(@Query("data") String data);

    @GET("api/com.brireno.bps.v1.material.MaterialRequestBatchVaccineServiceImpl")
    Observable<ResponseData<BatchAndFodderListModel>> getObserableImmuneListRequest(@Query("data") String data);

    //    获取疫苗类型v1
    @GET("api/com.brireno.bps.v1.material.MaterialRequestVaccineTypeServiceImpl")
    Call<ResponseData<List<DataDefineData>>> getImmuneTypeListRequest(@Query("data") String data);

    //    领料获取猪批次v1
    @GET("api/com.brireno.bps.v1.material.MaterialRequestQueryFeedingBatchServiceImpl")
    Call<ResponseData<List<PorkerBatchProfilesExModel>>> getFarmerIdByBatchListRequest(@Query("data") String data);

    //    领料获取料v1
    @GET("api/com.brireno.bps.v1.material.MaterialRequestQueryBatchAvailableFoddersServiceImpl")
    Call<ResponseData<BatchAndFodderListModel>> getFeedListRequest(@Query("data") String data);

    //    领料获取药v1
    @GET("api/com.brireno.bps.v1.material.MaterialRequestQueryDrugsServiceImpl")
    Call<ResponseData<BatchAndFodderListModel>> getDrugListRequest(@Query("data") String data);

    //    保存用药记录v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.FarmerEventMedRecordsServiceImpl")
    Call<ResponseData<String>> saveDrugInfoData(@Field("data") String data);

    //    获取领料的信息v1
    @GET("api/com.brireno.bps.v1.material.QueryMaterialRequestRecordImpl")
    Call<ResponseData<PageResult<MaterielHistoryModel>>> getMaterielHistoryData(@Query("data") String data);

    //    领料的删除功能v1
    @GET("api/com.brireno.bps.v1.material.MaterialRequestDeleteMaterialRequestServiceImpl")
    Call<ResponseData<String>> materielDeleteData(@Query("data") String data);

    //    批次盘点v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.SaveInventoryPigsServiceImpl")
    Call<ResponseData<String>> saveCheckPigData(@Field("data") String data);

    //    饲料盘点v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerEvents.SaveInventoryFeedsServiceImpl")
    Call<ResponseData<String>> saveCheckFeedData(@Field("data") String data);

    //    保存出栏计划v1
    @GET("api/com.brireno.bps.v1.launchplans.SaveLaunchplanServiceImpl")
    Call<ResponseData<String>> savePlanData(@Query("data") String data);

    //  保存盘点摄像头异常v1
    @GET("api/com.brireno.bps.v1.farmerEvents.SaveInvenCameraExceptionServiceImpl")
    Call<ResponseData<String>> saveVoidCheckDialogResult(@Query("data") String data);

    //  获取基础参数配置v1
    @GET("api/com.brireno.bps.v1.farmerEvents.ObtainBasicParametersConfigurationServiceImpl")
    Call<ResponseData<GetStatusModel>> getStatus(@Query("data") String data);

    //  保存检查v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.inspection.InspectionImpl")
    Call<ResponseData<String>> getInspectionCreate(@Field("data") String data);

    //    查询未完成合同V1
    @GET("api/com.brireno.bps.v1.farmerEvents.ContractFindNotFinishedByFarmerIdImpl")
    Call<ResponseData<List<ContractsModel>>> getFarmerContractFindNotFinishedListData(@Query("data") String data);

    //    查询是否开启自动饲喂预警v1
    @GET("api/com.brireno.bps.v1.alert.ConfigAutoFeedingAlertServiceImpl")
    Call<ResponseData<Boolean>> configAutoFeedingAlertServiceImpl(@Query("data") String data);

    //    查询饲喂日期v1
    @GET("api/com.brireno.bps.v1.farmerEvents.FeedingDatesServiceImpl")
    Call<ResponseData<List<FeedDateData>>> getFeedDates(@Query("data") String data);

    //    保存调栏物料信息v1
    @GET("api/com.brireno.bps.v1.material.FeedingMaterialTransferSaveImpl")
    Call<ResponseData<String>> saveFeedingBalanceInfo(@Query("data") String data);

    //    保存圈舍v1
    @GET("api/com.brireno.bps.v1.farmerPigpen.FarmerPigpenBuildingSaveServiceImpl")
    Call<ResponseData<String>> savePigpenData(@Query("data") String data);

    //    校验饲喂审批v1
    @GET("api/com.brireno.bps.v1.farmerEvents.CheckMspApproveFeedingServicesImpl")
    Call<ResponseData<MspApproveFeedingCheckRespDto>> checkMspApproveFeedingServices(@Query("data") String data);

    //    保存饲喂审批v1
    @POST("api/com.brireno.bps.v1.farmerEvents.SaveMspApproveFeedingServicesImpl")
    Call<ResponseData<String>> saveMspApproveFeedingServices(@Query("data") String data);

    //    查询批次销售虚拟存栏
    @GET("api/com.brireno.bps.v1.batch.QueryBatchSaleVirtualInventoryInfoServiceImpl")
    Call<ResponseData<DeathPlanData>> loadPlanData(@Query("data") String data);

    //  更新意向农户v1
    @POST("api/com.brireno.bps.v1.chesterwhite.IntentionFarmerUpdaterImpl")
    Call<ResponseData<String>> updaterIntentionFarmer(@Query("data") String data);

    //  释放意向农户v1
    @POST("api/com.brireno.bps.v1.chesterwhite.IntentionFarmerReleaseImpl")
    Call<ResponseData<String>> releaseIntentionFarmer(@Query("data") String data);

    //  保存意向农户跟进v1
    @POST("api/com.brireno.bps.v1.chesterwhite.IntentionFarmerFollowerImpl")
    Call<ResponseData<String>> saveIntentionFarmerData(@Query("data") String data);

    //  保存消息问题结果v1
    @GET("api/com.brireno.bps.v1.chesterwhite.SaveMessageQuestionResultImpl")
    Call<ResponseData<String>> saveMessageQuestion(@Query("data") String data);

    //  查询意向农户v1
    @GET("api/com.brireno.bps.v1.chesterwhite.QueryIntentionFarmerImpl")
    Call<ResponseData<List<IntentionFarmerDto>>> getIntentionFarmerList(@Query("data") String data);

    //  查询意向农户状态v1
    @GET("api/com.brireno.bps.v1.chesterwhite.QueryIntentionFarmerStatusImpl")
    Call<ResponseData<List<IntentionFarmerStatusData>>> getIntentionFarmerStatus();

    //  查询意向农户跟进历史v1
    @GET("api/com.brireno.bps.v1.chesterwhite.QueryIntentionFarmerFollowHistoryImpl")
    Call<ResponseData<PageResult<IntentionFarmerHistoryDto>>> loadIntentionFarmerHistory(@Query("data") String data);

    //  查询消息问题v1
    @GET("api/com.brireno.bps.v1.chesterwhite.QueryMessageQuestionsImpl")
    Call<ResponseData<List<WarningFarmerInfoDto>>> getFarmerInfo(@Query("data") String data);

    //  保存农户回访v1
    @POST("api/com.brireno.bps.v1.farmerVisit.FarmerVisitSaveServiceImpl")
    Call<ResponseData<String>> saveRVisitFarmerData(@Query("data") String data);

    //  删除农户回访v1
    @GET("api/com.brireno.bps.v1.farmerVisit.FarmerVisitSaveServiceImpl")
    Call<ResponseData<String>> deleteRVisitFarmer(@Query("data") String data);

    //  查询农户回访历史v1
    @GET("api/com.brireno.bps.v1.farmerVisit.FarmerVisitQueryServiceImpl")
    Call<ResponseData<PageResult<RVisitFarmerData>>> loadRVisitFarmerHistory(@Query("data") String data);

    //  上传图片并获取ai描述v1
    @Multipart
    @POST("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Observable<ResponseData<DeathDetailData.ImageWithAiDesc>> uploadPic(@Query("data") String data, @Part MultipartBody.Part body);

    //  上传文件并获取ai描述v1
    @Multipart
    @POST("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Observable<ResponseData<DeathDetailData.ImageWithAiDesc>> uploadFile(@Query("data") String data, @Part MultipartBody.Part body);

    //  上传文件v1
    @Multipart
    @POST("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<String>> uploadFile(@Query("data") String data, @PartMap Map<String, RequestBody> parts);

    //  上传多个文件v1
    @POST("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Observable<ResponseData<List<String>>> uploadMultiFile(@Query("data") String data, @Body MultipartBody body);

    //  上传死淘文件v1
    @POST("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<List<String>>> uploadDeathFile(@Query("data") String data, @Query("batchId") String batchId,
            @Body MultipartBody body);

    @POST("api/com.brireno.bps.v1.sys.SystemFunServiceImpl")
    Call<ResponseData<List<String>>> uploadDeathFile(@Query("data") String data, @Body MultipartBody body);

    //  拉取模板数据v1
    @POST("api/com.brireno.bps.v1.settlement.QuerySettlementTemplatesImpl")
    Call<ResponseData<List<FarmerSettlementTemplateModel>>> loadSettlementTypeInfo(@Query("data") String data);

    //  查询基础饲喂计划v1
    @POST("api/com.brireno.bps.v1.feedingplan.QueryBaseFeedingPlanImpl")
    Call<ResponseData<List<QueryBaseImmunePlanDto>>> queryBaseFeedingPlanData(@Query("data") String data);

    //  查询基础免疫计划v1
    @POST("api/com.brireno.bps.v1.immuneplan.QueryBaseImmunePlanImpl")
    Call<ResponseData<List<QueryBaseImmunePlanDto>>> queryBaseImmunePlanData(@Query("data") String data);

    //  查询品系v1
    @GET("api/com.brireno.bps.v1.basics.FindAllBreedStrainImpl")
    Call<ResponseData<List<BreedStrainData>>> queryBreedStrainData();

    //  查询批次栏位布局v1
    @GET("api/com.brireno.bps.v1.farmerPigpenLayout.QueryPigpenBatchLayoutBuildingFieldServiceImpl")
    Call<ResponseData<List<PigpenBuildingFieldLayoutElement>>> queryBatchPigpenFieldLayout(@Query("data") String data);

    //  查询农户栏位布局v1
    @GET("api/com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingFieldQueryServiceImpl")
    Call<ResponseData<PigpenBuildingFieldLayoutInfoDto>> queryFarmerPigpenFieldLayout(@Query("data") String data);

    //  查询农户栏舍布局v1
    @GET("api/com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingQueryServiceImpl")
    Call<ResponseData<PigpenBuildingLayoutInfoDto>> queryFarmerPigpenLayout(@Query("data") String data);

    //  保存栏位布局v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingFieldSaveServiceImpl")
    Call<ResponseData<String>> savePigpenFieldLayoutBuilding(@Field("data") String data);

    //  保存栏舍布局v1
    @FormUrlEncoded
    @POST("api/com.brireno.bps.v1.farmerPigpenLayout.FarmerPigpenLayoutBuildingSaveServiceImpl")
    Call<ResponseData<String>> savePigpenLayoutBuilding(@Field("data") String data);

    /**
     * The path has no "api/" prefix and no leading slash, so Retrofit resolves it relative to the
     * base URL's own path. The URL therefore differs from every "api/..." endpoint above. It is a
     * POST with only a query parameter, so data is in the URL and the body is empty.
     */
    @POST("MyFarmerInfoList")
    Call<ResponseData<MyFarmerInfo>> getMyFarmerInfoList(@Query("data") String data);

    /**
     * Like getMyFarmerInfoList, this path resolves directly under the base URL rather than under
     * "api/". It saves through a GET, so the payload is URL-encoded into the query string, and the
     * reply is a plain string inside ResponseData.
     */
    @GET("PactInfo/save")
    Call<ResponseData<String>> savePactInfo(@Query("data") String data);

}
