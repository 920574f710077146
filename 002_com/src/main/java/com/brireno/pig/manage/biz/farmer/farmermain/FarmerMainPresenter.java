/*
 * Fetches contract and related data for the farmer main screen and hands each result to the
 * attached IFarmerMainView. Most methods build a loader from FarmerInfoInteractor or
 * CheckInteractor and pass it, with the request, to loadData inside a LoadDataRunnable. Each
 * onSuccess override calls super first and then one view setter. checkMeetingRecord and
 * querySalesEstimateSwitchServiceImpl instead call apiService directly, through Rx chains that
 * switch schedulers and bind to the view's lifecycle. Every callback calls getView() without a
 * null check.
 */
package com.brireno.pig.manage.biz.farmer.farmermain;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class FarmerMainPresenter extends AppBasePresenter<IFarmerMainView> implements IFarmerMainPresenter {


    @Override
    public void loadContractInfo(FarmerContractRequest farmerContractRequest) {
        final FarmerInfoInteractor.FarmerContractDataLoader loader = new FarmerInfoInteractor.FarmerContractDataLoader();

        // Overriding onSuccess keeps the base LoadDataRunnable handling through super and adds the
        // push to the view.
        loadData(new LoadDataRunnable<FarmerContractRequest, FarmerContractData>(this, loader, farmerContractRequest) {
            @Override
            public void onSuccess(FarmerContractData farmerContractData) {
                super.onSuccess(farmerContractData);
                getView().setContractData(farmerContractData);
            }
        });
    }

    @Override
    public void loadContractList(final FarmerContractListRequest farmerContractListRequest) {
        final FarmerInfoInteractor.FarmerContractListLoader loader = new FarmerInfoInteractor.FarmerContractListLoader();
        loadData(new LoadDataRunnable<FarmerContractListRequest, List<ContractsModel>>(this, loader, farmerContractListRequest) {
            @Override
            public void onSuccess(List<ContractsModel> modelList) {
                super.onSuccess(modelList);
                getView().setContractsList(modelList);
            }
        });
    }

    @Override
    public void loadFeedData(BatchRequest request) {
        final CheckInteractor.CheckBasicInfoLoader loader = new CheckInteractor.CheckBasicInfoLoader();

        // Only this call passes the extra true argument; what it changes is decided inside
        // LoadDataRunnable.
        loadData(new LoadDataRunnable<BatchRequest, FarmerEventsInfo>(this, loader, request, true) {
            @Override
            public void onSuccess(FarmerEventsInfo farmerEventsInfo) {
                super.onSuccess(farmerEventsInfo);
                getView().setFarmerEventsInfo(farmerEventsInfo);
            }
        });
    }

    @Override
    public void loadConfig(String formKey) {
        final FarmerInfoInteractor.FarmerConfigLoader loader = new FarmerInfoInteractor.FarmerConfigLoader();

        loadData(new LoadDataRunnable<String, Boolean>(this, loader, formKey) {
            @Override
            public void onSuccess(Boolean videoBoolean) {
                super.onSuccess(videoBoolean);
                getView().setConfigVideo(videoBoolean);
            }
        });
    }

    @Override
    public void checkMeetingRecord(String id) {
        // A null or empty id returns before any request, so the view gets no sethasMeetRecord call
        // at all.
        if (TextUtils.isEmpty(id)) return;
        // The raw map is serialized by GsonUtils into a JSON body; for id "42" it becomes
        // {"contractId":"42"}.
        HashMap paramsMap = new HashMap();
        paramsMap.put("contractId", id);
        apiService.checkReceivePigletAuditMeetingServiceImpl(GsonUtils.toJson(paramsMap))
                .compose(RxUtils.switchSchedulers()).compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<Boolean>(this) {
                    @Override
                    public void onDataSuccess(Boolean aBoolean) {
                        // A null payload is ignored and leaves the view as it was; only a network
                        // error forces false.
                        if (aBoolean != null) {
                            getView().sethasMeetRecord(aBoolean);
                        }
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        // On network failure a short toast is shown and false is reported, the
                        // same value as a server reply of no record.
                        ToastUtils.showShort("查询进苗过会记录失败");
                        getView().sethasMeetRecord(false);
                    }
                });

    }

    @Override
    public void querySalesEstimateSwitchServiceImpl(String id) {
        // The lifecycle binding is composed before the scheduler switch here, the reverse of
        // checkMeetingRecord. The id is sent as given, with no empty check.
        apiService.querySalesEstimateSwitchServiceImpl(id)
                .compose(RxUtils.<Boolean, Boolean>bindLifeCycle(getView()))
                .compose(RxUtils.<Boolean>switchSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).subscribe(new ApiObserver<Boolean>(this) {
            @Override
            public void onDataSuccess(Boolean b) {
                getView().setSaleWeightEnbaled(b);
            }

            // On a network error the view gets no setSaleWeightEnbaled call; only the loading view
            // is hidden.
            @Override
            public void onNetError(Throwable throwable) {

            }
        });
    }

    @Override
    public void queryContractStatus(String farmerId, String contractId) {
        FarmerInfoInteractor.FarmerContractInfoLoader loader = new FarmerInfoInteractor.FarmerContractInfoLoader();
        // The request carries both ids plus the tenant id, which is read from the current login
        // info at call time.
        FarmerContractRequest request = new FarmerContractRequest();
        request.setFarmerId(farmerId);
        request.setContractId(contractId);
        request.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());

        loadData(new LoadDataRunnable<FarmerContractRequest, ResultContractsModel>(this, loader, request) {
            @Override
            public void onSuccess(ResultContractsModel resultContractsModels) {
                super.onSuccess(resultContractsModels);
                getView().setContractStatus(resultContractsModels);
            }
        });
    }

    private static final String TAG = "FarmerMainPresenter";
}
