/*
 * Carries out the piglet-intake screen's requests. Each method serialises its request to JSON and
 * either calls apiService through an Rx chain or runs an IntoPig2InfoInteractor loader via
 * loadData, then passes the result to the view. Rx chains switch schedulers through RxUtils and
 * bind to the view with bindRequest or bindLifeCycle; save, return and plan calls also show the
 * loading view on subscribe and hide it on terminate. Network errors become a centred toast, and
 * saveIntoPigData can gate the shared private saveData on an audit-meeting check.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.iview.ISmartPigIntoActivityView;
import com.brireno.pig.manage.data.interactor.IntoPig2InfoInteractor;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.PigPlansRequest;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.RespYoungPigBatchDatas;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchRequest;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;
import com.torradex.app.basic.androidboot.utils.IJsonHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * apiService, helper and loadData are inherited from AppBasePresenter, and every callback looks
 * the view up again through getView when results arrive.
 */
public class SmartPigIntoActivityPresenterImpl extends AppBasePresenter<ISmartPigIntoActivityView> implements ISmartPigIntoActivityPresenter {
    @Override
    public void queryReceivePlans(String contractId,String batchCode) {

        // The query covers the whole contract: the batch id is sent empty and receivedPiglet is
        // false, whatever batchCode was passed.
        PigPlansRequest request = new PigPlansRequest();
        request.setContractId(contractId);
        request.setBatchId("");
        request.setReceivedPiglet(false);

        // The loading view is turned on at subscribe and off in doOnTerminate, which runs on both
        // success and error, so the spinner is not left showing after a failure.
        apiService.getObservablePigPlansFactoryData(GsonUtils.toJson(request))
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.<List<PigPlansData>>bindRequest(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<List<PigPlansData>>(this) {
                    @Override
                    public void onDataSuccess(List<PigPlansData> response) {
                        getView().setIntoPigPlans(response);
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        // Failures are shown only as the throwable's message; the view gets no
                        // plan list, so it keeps whatever it already displays.
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }

    @Override
    public void loadContractList(FarmerContractListRequest request) {
        // The caller's request object is serialised with GsonUtils as given. This call shows no
        // loading view; on success the contract list goes straight to setContractsList.
        apiService.getObservableFarmerFeedingContractListData(GsonUtils.toJson(request))
                .compose(RxUtils.<List<ContractsModel>>switchSchedulers())
                .compose(RxUtils.<List<ContractsModel>>bindRequest(getView()))
                .subscribe(new ApiObserver<List<ContractsModel>>(this) {
                    @Override
                    public void onDataSuccess(List<ContractsModel> response) {
                        getView().setContractsList(response);
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }

    @Override
    public void loadSellTypeData(FuncDefineRequest req) {
        // The sell-type definition is bound with bindLifeCycle, and the whole DataDefineSourceData
        // object is handed to the view unchanged.
        apiService.getObservableOrgByDataDefineSourceData(GsonUtils.toJson(req))
                .compose(RxUtils.<DataDefineSourceData>switchSchedulers())
                .compose(RxUtils.<DataDefineSourceData>bindLifeCycle(getView()))
                .subscribe(new ApiObserver<DataDefineSourceData>(this) {
                    @Override
                    public void onDataSuccess(DataDefineSourceData response) {
                        getView().setSellType(response);
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }

    @Override
    public void checkNeedNoteInfo(String req) {
        // The string is sent as is, without JSON wrapping, and the server's Boolean answer becomes
        // the view's need-note state.
        apiService.farmerObservableReceivePigletsServiceSelectBatchImpl(req)
                .compose(RxUtils.<Boolean>switchSchedulers())
                .compose(RxUtils.<Boolean>bindRequest(getView()))
                .subscribe(new ApiObserver<Boolean>(this) {
                    @Override
                    public void onDataSuccess(Boolean result) {
                        getView().setNeedNoteStatus(result);
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }
    @Override
    public void getIntoPigBatchData(String farmerId, String contractId, Date startDate) {
        // The request sets contract, date and farmer id on a YoungPigBatchRequest; setFamerId is
        // the model's own setter name.
        YoungPigBatchRequest req=new YoungPigBatchRequest();
        req.setContractId(contractId);
        req.setDate(startDate);
        req.setFamerId(farmerId);
        // This request is serialised with Helpers.jsonHelper rather than GsonUtils, so the way the
        // Date field is written follows that helper's settings.
        IJsonHelper jsonHelper = Helpers.jsonHelper();
        apiService.getObservableYoungPigBatchData(jsonHelper.toJson(req))
                .compose(RxUtils.<RespYoungPigBatchDatas>switchSchedulers())
                .compose(RxUtils.<RespYoungPigBatchDatas>bindLifeCycle(getView()))
                .subscribe(new ApiObserver<RespYoungPigBatchDatas>(this) {
                    @Override
                    public void onDataSuccess(RespYoungPigBatchDatas response) {
                        // When the batch list is present, both the list and the feeding mode reach
                        // the view. When it is null, the view gets an empty list and
                        // setContractType is not called at all.
                        if (response.getReceiveBatchInfoList()!=null){
                            getView().setBathListDatas(response.getReceiveBatchInfoList());
                            getView().setContractType(response.standardFeedingMode);
                        }
                        else {
                            getView().setBathListDatas(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }


    @Override
    public void checkReceivePigletAuditMeeting(String contractId) {
    }
    @Override
    public void saveIKnow(WarningDto req) {
        // The lifecycle binding is applied before the scheduler switch here, the reverse order of
        // the query methods, and loading is shown for the duration of the call.
        apiService.saveObservableDoKnow(GsonUtils.toJson(req))
                .compose(RxUtils.<String>bindLifeCycle(getView()))
                .compose(RxUtils.<String>switchSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String response) {
                        // The server's string is ignored; the view always gets the fixed text
                        // "退回成功." (return succeeded).
                        getView().saveIKnowSuccess("退回成功.");
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }

    @Override
    public void returnSmartPigInto(SmartPigIntoReq req) {
        // Serialised with the inherited helper instead of GsonUtils. On success the response body
        // is dropped and a fixed return-success text is passed to the view.
        apiService.returnObservableSmartPigInto(helper.toJson(req))
                .compose(RxUtils.<String>bindLifeCycle(getView()))
                .compose(RxUtils.<String>switchSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String response) {
                        getView().returnSmartPigInto("退回成功");
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        AppUtils.centerToast(ex.getMessage());
                    }
                });
    }

    @Override
    public void saveIntoPigData(final YoungPigData req, boolean isStandardMode) {
        // Standard mode needs an audit meeting record for the contract before saving
        if (isStandardMode) {
            // The check payload is a one-key JSON object holding only contractId. req is final so
            // the anonymous observer can still reach it when the check answers.
            HashMap<String, String> map = new HashMap<>();
            map.put("contractId", req.getContractId());
            apiService.checkReceivePigletAuditMeetingServiceImpl(GsonUtils.toJson(map))
                    .compose(RxUtils.<Boolean>switchSchedulers())
                    .compose(RxUtils.<Boolean>bindLifeCycle(getView()))
                    .subscribe(new ApiObserver<Boolean>(this) {
                        @Override
                        public void onDataSuccess(Boolean response) {
                            // A true answer goes on to saveData. A false one stops the save and
                            // shows a toast saying the farmer has no intake-meeting record, cannot
                            // collect feed, medicine or piglets, and should report the meeting
                            // materials.
                            if (response) {
                                saveData(req);
                            } else {
                                AppUtils.centerToast(
                                        "该养户无进苗过会信息，不能领料、领药及进苗，请及时上报进苗过会材料。");
                            }
                        }

                        @Override
                        public void onNetError(Throwable ex) {
                            // If the check call itself fails, only the error toast appears and no
                            // save is attempted.
                            AppUtils.centerToast(ex.getMessage());
                        }
                    });
        } else {
            // In non-standard mode no check is made and the save starts at once.
            saveData(req);
        }
    }

    @Override
    public void saveYoungPigCheckBefore(IntoPigCheckReq req) {
        // Unlike the Rx-based methods, this one runs through the base class's loadData with a
        // loader from IntoPig2InfoInteractor. The base onSuccess runs first, and then the check
        // result is handed to the view.
        IntoPig2InfoInteractor.SaveYoungPigCheckBeforeDataLoader loader=new IntoPig2InfoInteractor.SaveYoungPigCheckBeforeDataLoader();
        loadData(new LoadDataRunnable<IntoPigCheckReq, IntoPigCheckResult>(this,loader,req) {
            @Override
            public void onSuccess(IntoPigCheckResult list) {
                super.onSuccess(list);
                getView().setSaveYoungPigCheckBefore(list);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs, so the view receives no check result on
                // failure.
                super.onError(e);
            }
        });
    }

    @Override
    public void queryBatchManagers(BatchManagerQueryDto req) {
        IntoPig2InfoInteractor.QueryBatchManagersDataLoader loader=new IntoPig2InfoInteractor.QueryBatchManagersDataLoader();
        loadData(new LoadDataRunnable<BatchManagerQueryDto, List<MBatchManager>>(this,loader,req) {
            @Override
            public void onSuccess(List<MBatchManager> list) {
                super.onSuccess(list);
                // The loaded list is passed to the view after the base success handling has run.
                getView().setBatchManagers(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a failed load the view is still called, with null, so it can clear or reset
                // its batch-manager choice.
                getView().setBatchManagers(null);
            }
        });
    }

    /**
     * Both branches of saveIntoPigData end here. It posts the intake data serialised with the
     * inherited helper and shows loading for the duration of the save.
     */
    private void saveData(YoungPigData req) {
        apiService.saveObservableYoungPigData(helper.toJson(req))
                .compose(RxUtils.<String>switchSchedulers())
                .compose(RxUtils.<String>bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String response) {
                        // The response text is ignored; the view gets the fixed message "进苗成功."
                        // (piglet intake succeeded).
                        getView().savePIgDataSuccess("进苗成功.");
                    }

                    @Override
                    public void onNetError(Throwable ex) {
                        // On failure only a toast appears, and savePIgDataSuccess is not called.
                        AppUtils.centerToast(ex.getMessage());
                    }
                });    }


}
