/*
 * Drives the pigpen into-pig screen's remote calls. Each method fills a request object, pairs it
 * with a loader from an interactor inside an anonymous runnable bound to this presenter, and hands
 * that runnable to loadData. On success every runnable calls its base handler first, then pushes
 * the result to the matching IPigpenIntoPigView setter. Error paths differ: getImmune and
 * queryReceivePlans give the view null, the two save calls show setError, and the rest keep the
 * base behaviour. saveIntoPigData also uploads the record's files in the background step before
 * the save itself runs.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IntoPig2InfoInteractor;
import com.brireno.pig.manage.data.interactor.YoungPigInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.PigPlansRequest;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.IntoPigImmuneRequest;
import com.brireno.pig.manage.data.modelv1.event.RespYoungPigBatchDatas;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchRequest;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.FangYangTypeRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PigpenIntoPigPresenter extends AppBasePresenter<IPigpenIntoPigView> implements IPigpenIntoPigPresenter {
    private static final String TAG = "PigpenIntoPigPresenter";

    @Override
    public void getIntoPigPici(String famerCode, String contractCode, Date intoPigDate) {
        // Loads the intake batches for one farmer and contract on the given date; only the batch
        // list inside the response, getReceiveBatchInfoList(), reaches the view through
        // setIntoPigPici.
        YoungPigInteractor.YoungpigBatchLoader loader1 = new YoungPigInteractor.YoungpigBatchLoader();
        YoungPigBatchRequest youngPigBatchRequest = new YoungPigBatchRequest();
        youngPigBatchRequest.setContractId(contractCode);
        youngPigBatchRequest.setDate(intoPigDate);
        youngPigBatchRequest.setFamerId(famerCode);
        RefreshDataRunnable<YoungPigBatchRequest, RespYoungPigBatchDatas> batchDatasRefreshDataRunnable = new RefreshDataRunnable<YoungPigBatchRequest, RespYoungPigBatchDatas>(this, loader1, youngPigBatchRequest) {
            @Override
            public void onSuccess(RespYoungPigBatchDatas batchDatas) {
                super.onSuccess(batchDatas);
                getView().setIntoPigPici(batchDatas.getReceiveBatchInfoList());
            }
        };
        loadData(batchDatasRefreshDataRunnable);
    }

    @Override
    public void getImmune(String tenantId, String contractId, String receiveBatchCode, String ageDays) {
        IntoPigImmuneRequest immuneRequest = new IntoPigImmuneRequest();
        immuneRequest.setTenantId(tenantId);
        immuneRequest.setContractId(contractId);
        // The receive batch code is sent in the request's batch id field.
        immuneRequest.setBatchId(receiveBatchCode);
        immuneRequest.setAgeDays(ageDays);
        YoungPigInteractor.IntoPigImmuneLoader loader1 = new YoungPigInteractor.IntoPigImmuneLoader();
        LoadDataRunnable<IntoPigImmuneRequest, List<BaseImmuneReceivePiglet>> listLoadDataRunnable = new LoadDataRunnable<IntoPigImmuneRequest, List<BaseImmuneReceivePiglet>>(this, loader1, immuneRequest) {
            @Override
            public void onSuccess(List<BaseImmuneReceivePiglet> list) {
                super.onSuccess(list);
                getView().setImmune(list);
            }

            // Replaces the base error handler without calling it, so on failure the view only gets
            // setImmune(null) and has to treat null as "no immune records".
            @Override
            public void onError(Throwable e) {
                getView().setImmune(null);
            }
        };
        // Clears the runnable's start-task flag before dispatch; this is the only runnable in this
        // class that changes that flag.
        listLoadDataRunnable.setStartTask(false);
        loadData(listLoadDataRunnable);
    }

    @Override
    public void getIntoPigFrom(YoungPigFactoryRequest mIntoPigReq) {
        // Sends the caller's request object unchanged and forwards the returned source-farm list
        // to setIntoPigFrom.
        YoungPigInteractor.YoungpigFactoryLoader loader1 = new YoungPigInteractor.YoungpigFactoryLoader();
        RefreshDataRunnable<YoungPigFactoryRequest, List<YoungPigFactoryData>> batchDatasRefreshDataRunnable = new RefreshDataRunnable<YoungPigFactoryRequest, List<YoungPigFactoryData>>(this, loader1, mIntoPigReq) {
            @Override
            public void onSuccess(List<YoungPigFactoryData> youngPigFactoryData) {
                super.onSuccess(youngPigFactoryData);
                getView().setIntoPigFrom(youngPigFactoryData);
            }
        };
        loadData(batchDatasRefreshDataRunnable);
    }

    @Override
    public void saveIntoPigData(YoungPigData youngPigData) {
        YoungPigInteractor.YoungpigDataLoader loader1 = new YoungPigInteractor.YoungpigDataLoader();
        // Saves the into-pig record, with the string result wrapped in ApiResult; success calls
        // showSucess, and failure runs the base error handler before setError.
        SaveDataRunnable<YoungPigData, String> stringSaveDataRunnable = new SaveDataRunnable<YoungPigData, String>(this, loader1, youngPigData) {

            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                // Uploads come first inside the background call, so the record sent by
                // super.doBackgroundCall() already carries the upload results.
                IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                List<String> values = new ArrayList<>();
                List<String> fileUri = youngPigData.getFileUri();
                // Requires getFileUri() and getExModel() to be non-null; an empty list skips the
                // loop, and the record is saved with an empty file list.
                for (int i = 0; i < fileUri.size(); i++) {
                    // Each local URI is uploaded under the batch code, and its returned value is
                    // kept in the same position: two URIs give two uploadFile calls and a two-item
                    // list in the same order. If any upload throws, the loop stops and the save
                    // below never runs.
                    values.add(interceptor.uploadFile(fileUri.get(i), youngPigData.getExModel().getBatchCode()));
                }
                // Overwrites the list on the caller's own youngPigData object, so after this call
                // that instance holds the upload results instead of the local URIs.
                youngPigData.setFileUri(values);
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> youngpigData) {
                super.onSuccess(youngpigData);
                getView().showSucess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setError();
            }
        };
        loadData(stringSaveDataRunnable);
    }

    @Override
    public void getFangYangType(String contractCode, String batchCode) {
        FangYangTypeRequest request = new FangYangTypeRequest();
        // The batch code is sent as the organize id, and the contract code as the supplier id.
        request.setOrganizeId(batchCode);
        request.setSupplierId(contractCode);
        YoungPigInteractor.GetFangYangTypeLoader loader1 = new YoungPigInteractor.GetFangYangTypeLoader();
        RefreshDataRunnable<FangYangTypeRequest, Boolean> refreshDataRunnable = new RefreshDataRunnable<FangYangTypeRequest, Boolean>(this, loader1, request) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                getView().setFangYangType(aBoolean);
            }
        };
        loadData(refreshDataRunnable);
    }

    @Override
    public void loadSellTypeData(FuncDefineRequest mDefineRequest) {
        FuncDictionaryInterceptor.OrgByDefineDataLoader loader1 = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        // Loads dictionary data for the caller's definition request and passes the whole result to
        // setSellType.
        LoadDataRunnable<FuncDefineRequest, DataDefineSourceData> loadDataRunnable = new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, loader1, mDefineRequest) {
            @Override
            public void onSuccess(DataDefineSourceData dataDefineSourceData) {
                super.onSuccess(dataDefineSourceData);
                getView().setSellType(dataDefineSourceData);
            }
        };
        loadData(loadDataRunnable);
    }

    @Override
    public void queryReceivePlans(String contractCode,String dictionaryFarmerId) {
        PigPlansRequest request = new PigPlansRequest();
        request.setContractId(contractCode);
        request.setBatchId("");
        //查询待接受计划列表
        request.setReceivedPiglet(false);
        YoungPigInteractor.PigPlansFactoryLoader loader1 = new YoungPigInteractor.PigPlansFactoryLoader();
        // On success the plans list goes to setIntoPigPlans; on failure the base handler runs and
        // then the same setter receives null, so the view sees null whenever the query fails.
        RefreshDataRunnable<PigPlansRequest, List<PigPlansData>> loadDataRunnable = new RefreshDataRunnable<PigPlansRequest, List<PigPlansData>>(this, loader1, request) {
            @Override
            public void onSuccess(List<PigPlansData> pigPlansData) {
                super.onSuccess(pigPlansData);
                getView().setIntoPigPlans(pigPlansData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setIntoPigPlans(null);
            }
        };
        loadData(loadDataRunnable);
    }

    @Override
    public void loadRiLingOrWeightData(FuncDefineRequest mDefineRequest) {
        // Reuses the caller's FuncDefineRequest with a second dictionary loader, whose list of
        // RiLingOrAvgWeight entries is passed to setRiLingOrWeight.
        FuncDictionaryInterceptor.getRiLingOrAvgWeightData data = new FuncDictionaryInterceptor.getRiLingOrAvgWeightData();
        LoadDataRunnable<FuncDefineRequest, List<RiLingOrAvgWeight>> loadDataRunnable = new LoadDataRunnable<FuncDefineRequest, List<RiLingOrAvgWeight>>(this, data, mDefineRequest) {
            @Override
            public void onSuccess(List<RiLingOrAvgWeight> riLingOrAvgWeightList) {
                super.onSuccess(riLingOrAvgWeightList);
                getView().setRiLingOrWeight(riLingOrAvgWeightList);
            }
        };
        loadData(loadDataRunnable);
    }

    @Override
    public void saveYoungPigCheckBefore(IntoPigCheckReq mReq) {
        IntoPig2InfoInteractor.SaveYoungPigCheckBeforeDataLoader data = new IntoPig2InfoInteractor.SaveYoungPigCheckBeforeDataLoader();
        // Sends the pre-save check request and returns its IntoPigCheckResult through
        // setSaveYoungPigCheckBefore; a failure runs the base handler and then setError, the same
        // error path that saveIntoPigData uses.
        LoadDataRunnable<IntoPigCheckReq, IntoPigCheckResult> loadDataRunnable = new LoadDataRunnable<IntoPigCheckReq, IntoPigCheckResult>(this, data, mReq) {
            @Override
            public void onSuccess(IntoPigCheckResult result) {
                super.onSuccess(result);
                getView().setSaveYoungPigCheckBefore(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setError();
            }
        };
        loadData(loadDataRunnable);

    }
}
