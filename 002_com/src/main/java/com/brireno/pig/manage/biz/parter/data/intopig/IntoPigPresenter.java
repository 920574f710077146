/*
 * Presenter for the into-pig screen, turning view requests into background loads and handing the
 * results back to `IIntoPigView`. Each method, except the pig-let-type lookup, builds a request
 * object and picks an interactor loader. It then wraps both in a Save, Refresh or Load data
 * runnable and submits it through `loadData` from `AppBasePresenter`. Each success override calls
 * `super.onSuccess` first and then the matching view setter. Several error overrides push null or
 * call `setError` so the view can leave its loading state. Saving first uploads the attached
 * files, then sends the record carrying the uploaded names.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IYoungPigInteractor;
import com.brireno.pig.manage.data.interactor.IntoPig2InfoInteractor;
import com.brireno.pig.manage.data.interactor.YoungPigInteractor;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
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
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntoPigPresenter extends AppBasePresenter<IIntoPigView> implements IIntoPigPresenter {
    private static final String TAG = "IntoPigPresenter";

    /**
     * The save request arrives already filled by the view. Only its file list is rewritten here,
     * inside the background call, before the record is submitted.
     */
    @Override
    public void saveIntoPigData(YoungPigData request) {
        IYoungPigInteractor.Factory.build();
        YoungPigInteractor.YoungpigDataLoader loader = new YoungPigInteractor.YoungpigDataLoader();
        loadData(new SaveDataRunnable<YoungPigData, String>(this, loader, request) {
            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                // Upload the files and replace the local URIs with the uploaded names
                final IFuncDictionaryInterceptor funinterceptor = IFuncDictionaryInterceptor.Factory.build();
                // Files are uploaded one at a time, in list order, under the request's batch code.
                // If any upload throws, the exception leaves `doBackgroundCall` and the record
                // itself is never sent.
                List<String> uploadFileUri = new ArrayList<>();
                // `getFileUri` must return a non-null list, and `getExModel` must be non-null
                // whenever that list has entries. An empty list skips all uploads and stores an
                // empty list.
                List<String> listFile = request.getFileUri();
                for (int i = 0; i < listFile.size(); i++) {
                    String fileName = funinterceptor.uploadFile(listFile.get(i),request.getExModel().getBatchCode());
                    uploadFileUri.add(fileName);
                }
                // This swaps the local file paths for the names returned by the upload, position
                // for position. For example, two local paths become the two uploaded names, so the
                // saved record refers to server files.
                request.setFileUri(uploadFileUri);
                // The parent background call performs the actual save with the request, which now
                // holds the uploaded names.
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> youngPigData) {
                super.onSuccess(youngPigData);
                // `showSucess` runs only after the parent success handling has finished.
                getView().showSucess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view's `setError` is also called by `saveYoungPigCheckBefore`, so it must
                // handle failures from both save paths.
                getView().setError();
            }
        });
    }

    @Override
    public void getIntoPigPici(String famerId, String contractId, Date date) {
        YoungPigInteractor.YoungpigBatchLoader loader = new YoungPigInteractor.YoungpigBatchLoader();
        YoungPigBatchRequest request = new YoungPigBatchRequest();
        request.setContractId(contractId);
        request.setDate(date);
        request.setFamerId(famerId);
        // The batch query is keyed by farmer, contract and date, all copied from the arguments
        // into a new request.
        loadData(new RefreshDataRunnable<YoungPigBatchRequest, RespYoungPigBatchDatas>(this, loader, request) {
            @Override
            public void onSuccess(RespYoungPigBatchDatas batchs) {
                super.onSuccess(batchs);
                // One response feeds two view updates: the batch list and the
                // `standardFeedingMode` field, which is read directly rather than through a
                // getter.
                getView().setIntoPigPici(batchs.getReceiveBatchInfoList());
                getView().setContractType(batchs.standardFeedingMode);
            }
        });
    }

    @Override
    public void queryReceivePlans(String contractId, String batchId) {
        PigPlansRequest request = new PigPlansRequest();
        request.setContractId(contractId);
        // The request is sent with an empty batch id and `receivedPiglet` set to false, whatever
        // `batchId` was passed in.
        request.setBatchId("");
        request.setReceivedPiglet(false);
        YoungPigInteractor.PigPlansFactoryLoader loader = new YoungPigInteractor.PigPlansFactoryLoader();
        loadData(new RefreshDataRunnable<PigPlansRequest, List<PigPlansData>>(this, loader, request) {
            @Override
            public void onSuccess(List<PigPlansData> datas) {
                super.onSuccess(datas);
                getView().setIntoPigPlans(datas);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view receives null instead of a list, so `setIntoPigPlans` must
                // accept null.
                getView().setIntoPigPlans(null);
            }
        });
    }

    @Override
    public void getIntoPigFrom(YoungPigFactoryRequest request) {
        YoungPigInteractor.YoungpigFactoryLoader loader = new YoungPigInteractor.YoungpigFactoryLoader();
        loadData(new RefreshDataRunnable<YoungPigFactoryRequest, List<YoungPigFactoryData>>(this, loader, request) {
            @Override
            public void onSuccess(List<YoungPigFactoryData> datas) {
                super.onSuccess(datas);
                getView().setIntoPigFrom(datas);
            }
        });
    }


    /**
     * Runs synchronously on the calling thread and makes no request: it reads the cached pig-let
     * type list from the app state and passes it straight to the view.
     */
    @Override
    public void getIntoPigType(String tenantId, String contractId) {
        List<DataDefineData> lettypes = IAppState.Factory.build().getPigLettype();
        getView().setPigLetType(lettypes);
    }

    @Override
    public void getImmune(String tenantId, String contractId, String batchId, String ageDays) {
        IntoPigImmuneRequest request = new IntoPigImmuneRequest();
        request.setTenantId(tenantId);
        request.setContractId(contractId);
        request.setBatchId(batchId);
        request.setAgeDays(ageDays);
        YoungPigInteractor.IntoPigImmuneLoader loader = new YoungPigInteractor.IntoPigImmuneLoader();
        // The runnable is kept in a local variable so `setStartTask(false)` can be applied before
        // it is submitted.
        LoadDataRunnable<IntoPigImmuneRequest, List<BaseImmuneReceivePiglet>> runnable = new LoadDataRunnable<IntoPigImmuneRequest, List<BaseImmuneReceivePiglet>>(this, loader, request) {
            @Override
            public void onSuccess(List<BaseImmuneReceivePiglet> datas) {
                super.onSuccess(datas);
                getView().setImmune(datas);
            }

            @Override
            public void onError(Throwable e) {
                // This override skips `super.onError`, so only the view learns of the failure,
                // through a null immune list.
                getView().setImmune(null);
            }
        };
        // The flag is set before `loadData` receives the runnable, so the runnable carries it from
        // the moment it is submitted.
        runnable.setStartTask(false);
        loadData(runnable);
    }

    @Override
    public void getFangYangType(String supplierId, String organizeId) {
        FangYangTypeRequest request = new FangYangTypeRequest();
        request.setOrganizeId(organizeId);
        request.setSupplierId(supplierId);
        YoungPigInteractor.GetFangYangTypeLoader loader = new YoungPigInteractor.GetFangYangTypeLoader();
        // The loader returns a Boolean built from the supplier and organize ids, and the view gets
        // it as is.
        loadData(new RefreshDataRunnable<FangYangTypeRequest, Boolean>(this, loader, request) {
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                getView().setFangYangType(data);
            }
        });
    }

    @Override
    public void loadSellTypeData(FuncDefineRequest request){
        FuncDictionaryInterceptor.OrgByDefineDataLoader loader = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        // Sell-type options come from the function-dictionary interceptor and are delivered to the
        // view as one `DataDefineSourceData`.
        loadData(new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, loader, request){
            @Override
            public void onSuccess(DataDefineSourceData data) {
                super.onSuccess(data);
                getView().setSellType(data);
            }
        });
    }

    @Override
    public void loadRiLingOrWeightData(FuncDefineRequest request){
        FuncDictionaryInterceptor.getRiLingOrAvgWeightData loader = new FuncDictionaryInterceptor.getRiLingOrAvgWeightData();
        // Day-age and average-weight rows use the same request type as the sell-type lookup but a
        // different dictionary loader, and return a list.
        loadData(new LoadDataRunnable<FuncDefineRequest, List<RiLingOrAvgWeight>>(this, loader, request){
            @Override
            public void onSuccess(List<RiLingOrAvgWeight> data) {
                super.onSuccess(data);
                getView().setRiLingOrWeight(data);
            }
        });
    }

    @Override
    public void saveYoungPigCheckBefore(IntoPigCheckReq req){
        IntoPig2InfoInteractor.SaveYoungPigCheckBeforeDataLoader loader = new IntoPig2InfoInteractor.SaveYoungPigCheckBeforeDataLoader();
        // The check result goes to `setSaveYoungPigCheckBefore`. A failure calls `setError`, the
        // same callback used when saving fails.
        loadData(new LoadDataRunnable<IntoPigCheckReq, IntoPigCheckResult>(this, loader, req) {
            @Override
            public void onSuccess(IntoPigCheckResult intoPigCheckResult) {
                super.onSuccess(intoPigCheckResult);
                getView().setSaveYoungPigCheckBefore(intoPigCheckResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setError();
            }
        });
    }

    @Override
    public void queryBatchManagers(BatchManagerQueryDto dto) {
        IntoPig2InfoInteractor.QueryBatchManagersDataLoader loader = new IntoPig2InfoInteractor.QueryBatchManagersDataLoader() ;
        loadData(new LoadDataRunnable<BatchManagerQueryDto, List<MBatchManager>>(this, loader, dto) {
            @Override
            public void onSuccess(final List<MBatchManager> datas) {
                super.onSuccess(datas);
                getView().setBatchManagers(datas);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As with the receive plans, a failed query gives the view null in place of the
                // batch manager list.
                getView().setBatchManagers(null);
            }
        });
    }

}
