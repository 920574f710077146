/*
 * Drives the warning screen. Each public method builds a loader or Rx call for one kind of alert
 * or to-do data, runs it through the base presenter, and hands the result to the IWarnnigView.
 * Most methods wrap an interactor loader in an anonymous LoadDataRunnable, or a SaveDataRunnable
 * for the acknowledge action, and pass it to loadData. They override onSuccess to push the data
 * and onError to push null. The two work-order methods skip the loaders and subscribe to
 * apiService directly, reporting failures with a toast instead of a view update. Requests that
 * need the current user read it from IAppState login info, and a successful farmer-info load is
 * the only call that chains another query (the death reports).
 */
package com.brireno.pig.manage.biz.main.warnning;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.DeathCheckInteractorImpl;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.QueryWorkOrderBean;
import com.brireno.pig.manage.data.model.QueryWorksheetSummaryRes;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningInfoCountDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.request.QueryDeathReportMessageDto;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.List;

/**
 * Keeps no state of its own besides the tag; each call creates a fresh loader and callback object,
 * so nothing is shared between calls within this class.
 */
public class WarnnigPresenter extends AppBasePresenter<IWarnnigView> implements IWarnnigPresenter {
    private static final String TAG = "WarnnigPresenter";

    /**
     * Loads farmer event alerts for dto and gives them to setWarningInfo. orgId is not put into
     * the request; the callbacks only pass it back to the view, with the list on success or with
     * null on failure.
     */
    @Override
    public void LoadWarningInfo(FarmerEventAlertDto dto,final String orgId) {

        WarningInteractor.getWarningInfoLoader loader = new WarningInteractor.getWarningInfoLoader();

        LoadDataRunnable<FarmerEventAlertDto, List<FarmerEventAlertInfo>> runnable = new LoadDataRunnable<FarmerEventAlertDto, List<FarmerEventAlertInfo>>(this, loader, dto, true) {
            @Override
            public void onSuccess(List<FarmerEventAlertInfo> farmerEventAlertInfos) {
                super.onSuccess(farmerEventAlertInfos);
                getView().setWarningInfo(farmerEventAlertInfos,orgId);
            }

            @Override
            public void onError(Throwable e) {
                // Clears the view's list before the base error handling runs; this callback always
                // passes null, never a partial list.
                getView().setWarningInfo(null,orgId);
                super.onError(e);
            }
        };

        loadData(runnable);
    }

    /**
     * Loads the farmer list for warnings. On success it shows the list and then starts
     * queryDeathReportMessageImp, so the death-report section is refreshed only after a successful
     * farmer load and never after a failure.
     */
    @Override
    public void LoadFarmerInfo(FarmerEventAlertDto dto) {

        WarningInteractor.getFarmerInfoLoader loader = new WarningInteractor.getFarmerInfoLoader();
        LoadDataRunnable<FarmerEventAlertDto, List<WarningFarmerInfoDto>> runnable = new LoadDataRunnable<FarmerEventAlertDto, List<WarningFarmerInfoDto>>(this, loader, dto, false) {
            @Override
            public void onSuccess(List<WarningFarmerInfoDto> warningFarmerInfoDtos) {
                super.onSuccess(warningFarmerInfoDtos);
                getView().setFarmerInfo(warningFarmerInfoDtos);
                queryDeathReportMessageImp();
            }

            @Override
            public void onError(Throwable e) {
                // The view gets null on failure, and no death-report query is started from this
                // path.
                getView().setFarmerInfo(null);
                super.onError(e);
            }
        };
        loadData(runnable);
    }

    /**
     * Loads high-death alerts; success passes the list to setHighDeathData, failure passes null
     * before the base error handling runs.
     */
    @Override
    public void LoadHighDeath(DeatchAlertDto dto) {
        WarningInteractor.getHighDeathLoader loader = new WarningInteractor.getHighDeathLoader();

        LoadDataRunnable<DeatchAlertDto, List<DeatchAlertInfo>> runnable = new LoadDataRunnable<DeatchAlertDto, List<DeatchAlertInfo>>(this, loader, dto, false) {
            @Override
            public void onSuccess(List<DeatchAlertInfo> deatchAlertInfos) {
                super.onSuccess(deatchAlertInfos);
                getView().setHighDeathData(deatchAlertInfos);
            }

            @Override
            public void onError(Throwable e) {
                getView().setHighDeathData(null);
                super.onError(e);
            }
        };

        loadData(runnable);
    }

    /**
     * Loads farmers waiting for care; success passes the list to setWaitCare, failure passes null
     * first and then runs the base error handling.
     */
    @Override
    public void LoadCareFarmer(CareFarmerAlertDto dto) {

        WarningInteractor.getWaitCareLoader loader = new WarningInteractor.getWaitCareLoader();

        LoadDataRunnable<CareFarmerAlertDto, List<CareFarmerAlertInfo>> runnable = new LoadDataRunnable<CareFarmerAlertDto, List<CareFarmerAlertInfo>>(this, loader, dto, false) {
            @Override
            public void onSuccess(List<CareFarmerAlertInfo> careFarmerAlertInfos) {
                super.onSuccess(careFarmerAlertInfos);
                getView().setWaitCare(careFarmerAlertInfos);
            }

            @Override
            public void onError(Throwable e) {
                getView().setWaitCare(null);
                super.onError(e);
            }
        };

        loadData(runnable);
    }

    /**
     * Sends the acknowledge action for one warning. On success the view gets a fixed success
     * message plus that warning's uid, so it knows which item the result belongs to. On failure
     * only the base error handling runs, and the view is not told which uid failed.
     */
    @Override
    public void saveIKnow(final WarningDto warningDto) {
        WarningInteractor.saveDoKnowLoader saveDoKnowLoader = new WarningInteractor.saveDoKnowLoader();
        SaveDataRunnable<WarningDto, String> runnable = new SaveDataRunnable<WarningDto, String>(this, saveDoKnowLoader, warningDto) {
            @Override
            public void onSuccess(ApiResult<String> stringApiResult) {
                super.onSuccess(stringApiResult);
                getView().showDoMsg("操作成功.",warningDto.getUid());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        loadData(runnable);
    }

    /**
     * There is no onError override here, so a failed contract load leaves whatever list the view
     * already shows. The alert loaders differ, because they push null.
     */
    @Override
    public void loadContractList(FarmerContractListRequest request) {

        FarmerInfoInteractor.FarmerContractListLoader loader = new FarmerInfoInteractor.FarmerContractListLoader();
        LoadDataRunnable<FarmerContractListRequest, List<ContractsModel>> runnable = new LoadDataRunnable<FarmerContractListRequest, List<ContractsModel>>(this, loader, request) {
            @Override
            public void onSuccess(List<ContractsModel> contractsModels) {
                super.onSuccess(contractsModels);
                getView().setContractsList(contractsModels);
            }
        };
        loadData(runnable);
    }

    /**
     * Loads the warning counts for dto; setWarningCount gets the counts object on success and null
     * on failure.
     */
    @Override
    public void LoadWarningCount(FarmerEventAlertDto dto) {
        WarningInteractor.getWarningCountLoader loader=  new WarningInteractor.getWarningCountLoader();
        LoadDataRunnable<FarmerEventAlertDto,WarningInfoCountDto> runnable = new LoadDataRunnable<FarmerEventAlertDto,WarningInfoCountDto>(this,loader,dto,true){
            @Override
            public void onSuccess(WarningInfoCountDto warningInfoCountDto) {
                super.onSuccess(warningInfoCountDto);
                getView().setWarningCount(warningInfoCountDto);
            }

            @Override
            public void onError(Throwable e) {
                getView().setWarningCount(null);
                super.onError(e);
            }
        };
        loadData(runnable);
    }

    /**
     * Builds the farmer list request from the logged-in user. Master id and tenant come from login
     * info, the name is left null and the search type is 1. The loaded page is not passed on;
     * setfarmer is only called without arguments once the load succeeds.
     */
    @Override
    public void loadFarmerList() {

        FarmerListRequest farmerListRequest = new FarmerListRequest();

        farmerListRequest.setFarmerName(null);
        farmerListRequest.setMasterId(IAppState.Factory.build().getLoginInfo().getUid());
        farmerListRequest.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
        farmerListRequest.setSearchType(1);
        // The organization is resolved through the view's context; when none is found, orgId is
        // simply left unset on the request.
        OrganizeModel organizeModel = IAppState.Factory.build().getLoginInfo().getOrganize(getView().getContext());
        if (organizeModel != null) {
            farmerListRequest.setOrgId(organizeModel.getUid());
        }

        FarmerInfoInteractor.FarmerListDataLoader farmerListDataLoader = new FarmerInfoInteractor.FarmerListDataLoader();
        LoadDataRunnable<FarmerListRequest, PageResult<FarmerInfoExData>> fetchFarmerListRunnable = new LoadDataRunnable<FarmerListRequest, PageResult<FarmerInfoExData>>(this, farmerListDataLoader, farmerListRequest, true) {
            @Override
            public void onSuccess(PageResult<FarmerInfoExData> result) {
                super.onSuccess(result);
                getView().setfarmer();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
        loadData(fetchFarmerListRunnable);
    }

    /**
     * Fetches death reports for the current user as one large page, page 1 with size 100000, so a
     * user with up to 100000 reports gets them all in one response. With no login info it returns
     * without touching the view, so the death section keeps its old content.
     */
    @Override
    public void queryDeathReportMessageImp() {

        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo == null) {
            return;
        }

        QueryDeathReportMessageDto bean = new QueryDeathReportMessageDto();
        bean.setUserId(loginInfo.getUid());
        bean.setPageIndex(1);
        bean.setPageSize(100000);

        DeathCheckInteractorImpl.QueryDeathReportMessageImpLoader loader = new DeathCheckInteractorImpl.QueryDeathReportMessageImpLoader();
        // The loader's input type is String, so the DTO is serialized to JSON with Gson here and
        // the runnable carries that JSON text.
        String json = GsonUtils.toJson(bean);
        LoadDataRunnable<String, PageResult<FarmerEventDeathReportMessageModel>> pageResultLoadDataRunnable = new LoadDataRunnable<String, PageResult<FarmerEventDeathReportMessageModel>>(this, loader, json, true) {
            @Override
            public void onSuccess(PageResult<FarmerEventDeathReportMessageModel> farmerEventDeathReportMessageModelPageResult) {
                super.onSuccess(farmerEventDeathReportMessageModelPageResult);
                // Only the page's objects list goes to the view, not the page wrapper.
                getView().setDeathWaitDeal(farmerEventDeathReportMessageModelPageResult.getObjects());
            }

            @Override
            public void onError(Throwable e) {
                // The order is the reverse of the other loaders: the base error handling runs
                // first, then the view is cleared with null.
                super.onError(e);
                getView().setDeathWaitDeal(null);
            }
        };
        // The runnable is configured before loadData, so the setting is in place when the runnable
        // is handed over.
        pageResultLoadDataRunnable.setStartTask(false);
        loadData(pageResultLoadDataRunnable);
    }

    /**
     * Queries the work-order summary for taskType through apiService. The stream is first bound to
     * the view's lifecycle and then switched onto the RxUtils schedulers. On success the summary
     * goes straight to setOrderInfo. On a network error a short toast says the work-order query
     * failed, and the view is not updated.
     */
    @Override
    public void loadOrderInfo(String taskType) {

        apiService.queryWorkOrderServiceImpl(taskType)
                .compose(RxUtils.bindLifeCycle(getView()))
                .compose(RxUtils.switchSchedulers())
                .subscribe(new ApiObserver<QueryWorksheetSummaryRes>(this) {
                    @Override
                    public void onDataSuccess(QueryWorksheetSummaryRes queryWorksheetSummaryRes) {
                        getView().setOrderInfo(queryWorksheetSummaryRes);
                    }
                    @Override
                    public void onNetError(Throwable e) {
                        ToastUtils.showShort("查询工单信息失败");
                    }
                });
    }

    /**
     * Sends the same request as the death-report query: user id, page 1, size 100000, reusing
     * QueryDeathReportMessageDto as a JSON body. It also returns silently without login info.
     */
    @Override
    public void queryWorkOrderSystemInfoImpl() {

        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo == null) {
            return;
        }

        QueryDeathReportMessageDto bean = new QueryDeathReportMessageDto();
        bean.setUserId(loginInfo.getUid());
        bean.setPageIndex(1);
        bean.setPageSize(100000);
        String json = GsonUtils.toJson(bean);

        // Here schedulers are switched before lifecycle binding, the opposite order from
        // loadOrderInfo.
        apiService.queryWorkOrderSystemInfoImpl(json)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<PageResult<QueryWorkOrderBean>>(this) {
                    @Override
                    public void onDataSuccess(PageResult<QueryWorkOrderBean> queryWorkOrderBeanPageResult) {
                        // A null page is ignored, so the view keeps its previous list; only a
                        // non-null page passes its objects on.
                        if (queryWorkOrderBeanPageResult != null) {
                            getView().setQueryWorkOrderInfo(queryWorkOrderBeanPageResult.getObjects());
                        }
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        // The toast says the material-request to-do query failed; the view itself
                        // gets no update.
                        ToastUtils.showShort("查询物料申请代办失败");
                    }
                });
    }

    /**
     * Loads the orders for unConfirmEsignReq. Success passes the list to setWqrOrders, and failure
     * passes null before the base error handling.
     */
    @Override
    public void loadWqrOrders(UnConfirmEsignReq unConfirmEsignReq) {
        WarningInteractor.LoadWqrOrdersDataResultLoader loadWqrOrdersDataResultLoader = new WarningInteractor.LoadWqrOrdersDataResultLoader();
        LoadDataRunnable<UnConfirmEsignReq, List<WqrOrder>> runnable = new LoadDataRunnable<UnConfirmEsignReq, List<WqrOrder>>(this, loadWqrOrdersDataResultLoader, unConfirmEsignReq, true) {
            @Override
            public void onSuccess(List<WqrOrder> wqrOrders) {
                super.onSuccess(wqrOrders);
                getView().setWqrOrders(wqrOrders);
            }
            @Override
            public void onError(Throwable e) {
                getView().setWqrOrders(null);
                super.onError(e);
            }
        };

        loadData(runnable);
    }
}
