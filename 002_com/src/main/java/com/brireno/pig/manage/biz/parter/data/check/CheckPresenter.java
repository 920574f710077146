/*
 * Connects ICheckView to the CheckInteractor loaders. Each method wraps a loader and its request
 * in a SaveDataRunnable or LoadDataRunnable, hands it to loadData, and in the success or error
 * callback pushes the result to getView(). The base callback normally runs first through super.
 * The exception is loadFeedTypeData, where the view and the shared IAppState are updated before
 * super.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.InventoryInfoModel;
import com.brireno.pig.manage.data.modelv1.QueryCheckDetailInfoRequest;
import com.brireno.pig.manage.data.modelv1.VoidCheckDialogResult;
import com.brireno.pig.manage.data.modelv1.check.CheckPigData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.utils.IAppState;

public class CheckPresenter extends AppBasePresenter<ICheckView> implements ICheckPresenter {
    private static final String TAG = "CheckPresenter";
    @Override
    public void saveCheckCunLanData(CheckPigData data) {
        CheckInteractor.CheckPigDataLoader loader = new CheckInteractor.CheckPigDataLoader();
        // Saves go through SaveDataRunnable, whose result arrives wrapped in ApiResult, so the
        // server message can be forwarded to saveCheckPigOK.
        SaveDataRunnable<CheckPigData,String> runnable = new SaveDataRunnable<CheckPigData, String>(this,loader,data){
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                super.onSuccess(apiResult);
                getView().saveCheckPigOK(apiResult.getMsg());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The base error handling runs before showSavePIgError, so any generic handling
                // comes first.
                getView().showSavePIgError();
            }
        };
        loadData(runnable);
    }

    @Override
    public void loadFeedData(BatchRequest batchRequest) {
        final CheckInteractor.CheckBasicInfoLoader loader = new CheckInteractor.CheckBasicInfoLoader();
        // Uses the same CheckBasicInfoLoader as loadFeedTypeData, but this variant sends the
        // result to setFarmerEventsInfo without a null check.
        LoadDataRunnable<BatchRequest,FarmerEventsInfo> runnable = new LoadDataRunnable<BatchRequest,FarmerEventsInfo>(this,loader,batchRequest,true){
            @Override
            public void onSuccess(FarmerEventsInfo farmerEventsInfo) {
                super.onSuccess(farmerEventsInfo);
                getView().setFarmerEventsInfo(farmerEventsInfo);
            }
        };
        loadData(runnable);
    }

    @Override
    public void loadFeedTypeData(BatchRequest batchRequest) {
            final CheckInteractor.CheckBasicInfoLoader loader = new CheckInteractor.CheckBasicInfoLoader();
            LoadDataRunnable<BatchRequest,FarmerEventsInfo> runnable = new LoadDataRunnable<BatchRequest,FarmerEventsInfo>(this,loader,batchRequest,true){
                @Override
                public void onSuccess(FarmerEventsInfo farmerEventsInfo) {
                    // A null result is skipped, so neither the view nor the app-wide IAppState
                    // copy is overwritten with null.
                    if(farmerEventsInfo!=null) {
                        getView().setData(farmerEventsInfo);
                        IAppState.Factory.build().setFarmerEventsInfo(farmerEventsInfo);
                    }
                    super.onSuccess(farmerEventsInfo);
                }

                @Override
                public String getPromptMsg() {
                    // Replaces the base runnable's prompt message for this load only.
                    return "正在获取盘点基础信息";
                }
            };
            loadData(runnable);
    }

    @Override
    public void loadCheckDetailInfo(QueryCheckDetailInfoRequest request) {
        final CheckInteractor.CheckDetailInfoDataLoader runnable = new CheckInteractor.CheckDetailInfoDataLoader();

        // The loader's result type is the ApiResult wrapper itself, so only its getData() reaches
        // the view.
        LoadDataRunnable<QueryCheckDetailInfoRequest,ApiResult<InventoryInfoModel>> loadData = new LoadDataRunnable<QueryCheckDetailInfoRequest,ApiResult<InventoryInfoModel>>(this,runnable,request){
            @Override
            public void onSuccess(ApiResult<InventoryInfoModel> inventoryInfoModelApiResult) {
                super.onSuccess(inventoryInfoModelApiResult);
                getView().setCheckDetailInfo(inventoryInfoModelApiResult.getData());
            }
        };

        loadData(loadData);
    }

    @Override
    public void saveVoidCheckResult(VoidCheckDialogResult request) {
        final CheckInteractor.SaveVoidCheckResultDataLoader runnable = new CheckInteractor.SaveVoidCheckResultDataLoader();

        // Success only runs the base callback, so the view is never told that the void result was
        // saved.
        LoadDataRunnable<VoidCheckDialogResult,ApiResult<String>> loadData = new LoadDataRunnable<VoidCheckDialogResult,ApiResult<String>>(this,runnable,request){
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                super.onSuccess(apiResult);
            }
        };

        loadData(loadData);
    }
}
