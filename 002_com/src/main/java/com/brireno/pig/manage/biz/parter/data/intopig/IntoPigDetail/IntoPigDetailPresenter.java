/*
 * Presenter for the IntoPig detail screen. Each method builds a request, sends it through a data
 * loader or the inherited apiService, and passes the outcome to the attached view via getView().
 * Six methods wrap a loader in a LoadDataRunnable subclass run by loadData. updateAbStatus and
 * cancelEsign instead subscribe an ApiObserver to an Rx call bound to the view's lifecycle. The
 * class keeps no per-request state, only a constant tag, so the methods can be called in any
 * order.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.interactor.YoungPigInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.GetStatusModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.QueryReceivePigletsDto;
import com.brireno.pig.manage.data.request.UpdateFarmerReceivePigletDetailsRequestDto;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class IntoPigDetailPresenter extends AppBasePresenter<IIntoPigDetailView> implements IIntoPigDetailPresenter {
    private static final String TAG = "IntoPigDetailPresenter";

    /**
     * Loads the alert list for the given query. On failure the view is sent null before the base
     * error handling runs.
     */
    @Override
    public void LoadWarningInfo(FarmerEventAlertDto farmerEventAlertDto) {
        //让异常节点数组从服务器取数
        WarningInteractor.getWarningInfoLoader warningInfoLoader = new WarningInteractor.getWarningInfoLoader();
        // Unlike the other loads here, this one passes a fourth constructor argument, false, to
        // LoadDataRunnable.
        LoadDataRunnable<FarmerEventAlertDto,List<FarmerEventAlertInfo>> loadDataRunnable = new LoadDataRunnable<FarmerEventAlertDto, List<FarmerEventAlertInfo>>(this,warningInfoLoader,farmerEventAlertDto,false){
            @Override
            public void onSuccess(List<FarmerEventAlertInfo> data) {
                super.onSuccess(data);
                getView().setWarningInfo(data);
            }

            @Override
            public void onError(Throwable e) {
                getView().setWarningInfo(null);
                super.onError(e);
            }
        };
        loadData(loadDataRunnable);
    }

    /**
     * Sends the plan uid and reports the returned manual seeding entry state. Any failure reports
     * 0, so the view sees 0 both as a real state and as the fallback.
     */
    @Override
    public void getStatus(String planUid) {
        EventBaseInteractor.statusDataLoader mEventBaseInteractor = new EventBaseInteractor.statusDataLoader();
        LoadDataRunnable<String, ApiResult<GetStatusModel>> deleteBatchEventInfoRunnable =
                new LoadDataRunnable<String, ApiResult<GetStatusModel>>(this, mEventBaseInteractor, planUid) {
                    @Override
                    public void onSuccess(ApiResult<GetStatusModel> data) {
                        super.onSuccess(data);
                        System.out.println("result.getData().getManualSeedingEntryState() = " + data.getData().getManualSeedingEntryState());
                        getView().getStatusCode(data.getData().getManualSeedingEntryState());

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().getStatusCode(0);
                        super.onError(e);
                    }
                };
        loadData(deleteBatchEventInfoRunnable);
    }

    /**
     * Requests one page of records for a batch, passing paging values through unchanged; for
     * example, ("B1", 2, 20) sends batchId B1, pageIndex 2, pageSize 20. There is no onError
     * override, so on failure the view is not called.
     */
    @Override
    public void getIntoPigDetail(String mBatchNo, int pageIndex, int pagesize) {
        YoungPigInteractor.YoungpigDetailListDataLoader mYoungpigDetailListDataLoader = new YoungPigInteractor.YoungpigDetailListDataLoader();
        QueryReceivePigletsDto request = new QueryReceivePigletsDto();
        request.setPageIndex(pageIndex);
        request.setPageSize(pagesize);
        request.setBatchId(mBatchNo);
        LoadDataRunnable<QueryReceivePigletsDto, List<FarmerReceivePigletsExModel>> newLoadDataRunnable = new LoadDataRunnable<QueryReceivePigletsDto, List<FarmerReceivePigletsExModel>>(this, mYoungpigDetailListDataLoader, request) {
            @Override
            public void onSuccess(List<FarmerReceivePigletsExModel> data) {
                super.onSuccess(data);
                getView().setIntoPigDetail(data);

            }

        };
        loadData(newLoadDataRunnable);
    }

    /**
     * Loads the batch profiles for one contract ID. On error the base handler runs first, then the
     * view receives null.
     */
    @Override
    public void getPiciDetail(String contractID) {
        EventBaseInteractor.pactListDataLoader pactListDataLoader = new EventBaseInteractor.pactListDataLoader();
        QueryBatchsRequest request = new QueryBatchsRequest();
        request.setContractID(contractID);
        LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>> pactListloadDataRunnable = new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, pactListDataLoader, request) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> data) {
                super.onSuccess(data);
                getView().setPiciDetail(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setPiciDetail(null);
            }
        };

        loadData(pactListloadDataRunnable);
    }

    /**
     * Deletes an event and reports the outcome. Every reply, success or error, first calls the
     * view's setError.
     */
    @Override
    public void deleteIntoPigEvent(DeleteEevntDto request) {
        EventBaseInteractor.DeleteEventLoader mDeleteEventLoader = new EventBaseInteractor.DeleteEventLoader();
        LoadDataRunnable<DeleteEevntDto, ApiResult<String>> loadDataRunnable =
                new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this, mDeleteEventLoader, request) {
                    @Override
                    public void onSuccess(final ApiResult<String> data) {
                        super.onSuccess(data);
                        getView().setError();
                        // Success requires code 0 and a data value other than the string "false".
                        // For example, code 0 with "true" or null shows success, while code 0 with
                        // "false", or any non-zero code, shows the delete-failed message.
                        if (data.getCode() == 0) {
                            if ("false".equals(data.getData())) {
                                getView().showMsg("删除失败");
                            } else {
                                getView().showDeleteSuccess();
                            }
                        } else {
                            getView().showMsg("删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().setError();
                    }
                };
        loadData(loadDataRunnable);
    }

    /**
     * Asks the server whether the logged-in farmer has an abnormality to report. The result
     * arrives through setNeedNoteStatus.
     */
    @Override
    public void checkNeedNoteInfo() {
        EventBaseInteractor.FarmerReceivePigletsServiceSelectBatchImplLoader provider = new EventBaseInteractor.FarmerReceivePigletsServiceSelectBatchImplLoader();
        //校验的参数接口要求，传登录的uid
        if (IAppState.Factory.build().getCurrentFarmer() == null) return;
        String uid = IAppState.Factory.build().getCurrentFarmer().getUid();

        LoadDataRunnable<String, ApiResult<Boolean>> runnable = new LoadDataRunnable<String, ApiResult<Boolean>>(this, provider, uid) {
            @Override
            public void onSuccess(ApiResult<Boolean> data) {
                super.onSuccess(data);
                //是否有问题， false 没问题，true有问题
                getView().setNeedNoteStatus(data.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        loadData(runnable);
    }

    /**
     * Serializes params to JSON with Gson and posts it, tying the call to the view's lifecycle and
     * switching schedulers. pos is used only to echo back to the view.
     */
    @Override
    public void updateAbStatus(UpdateFarmerReceivePigletDetailsRequestDto params,final int pos) {
        apiService.UpdateFarmerReceivePigletDetailsServiceImpl(GsonUtils.toJson(params)).compose(RxUtils.bindLifeCycle(getView())).compose(RxUtils.switchSchedulers())
                .subscribe(new ApiObserver<String>(this){

                    @Override
                    public void onDataSuccess(String data) {
                        getView().updateSuccess(data,pos);
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        getView().updateSuccess(null,pos);
                    }
                });
    }

    @Override
    public void cancelEsign(String confirmEsignUid) {
        // The request body is a JSON object holding just one key, confirmEsignUid, which helper
        // serializes from this map.
        HashMap<String, String> param = new HashMap<>();
        param.put("confirmEsignUid", confirmEsignUid);
        apiService.cancelEsignServiceImpl(helper.toJson(param)).compose(RxUtils.switchSchedulers()).compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<String>(this){

                    @Override
                    public void onDataSuccess(String data) {
                        getView().cancelEsignSuccess(data);
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        getView().cancelEsignSuccess(e.getMessage());
                    }
                });
    }
}
