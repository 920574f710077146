/*
 * Runs the death/cull report screen. Each public method hands a request to a loader through
 * loadData or the async helper, then passes the result to one IDeathView callback. Saving has two
 * stages: a background call uploads the attached files first. The report itself is saved only when
 * the number of URLs returned matches the number of input paths, and those URLs replace the paths.
 * Several lookups pass null or false to the view when they fail, so the screen still gets an
 * answer it can act on.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.DeathCheckInteractorImpl;
import com.brireno.pig.manage.data.interactor.DeathInteractor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.model.DeathCullReportInfoModel;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeathPresenter extends AppBasePresenter<IDeathView> implements IDeathPresenter {

    private static final String TAG = "DeathPresenter";

    @Override
    public void saveDeathModel(DeathData data) {
        // The loading view is hidden again on all four ways the save can end: save success, save
        // error, a URL-count mismatch, or an upload error.
        getView().showLoadingView(true);
        final IFuncDictionaryInterceptor mInterceptor = IFuncDictionaryInterceptor.Factory.build();
        // The paths are read once, before the background call. A null or empty list skips the
        // upload, so the result is an empty list.
        final List<String> filePaths = data.getFileUri();
        Helpers.asyncHelper().executeTask(new NetworkCallRunnable<List<String>>() {
            @Override
            public List<String> doBackgroundCall() throws Throwable {
                List<String> serverUrls = new ArrayList<>();
                if(filePaths != null && filePaths.size() > 0){
                    for (String filePath : filePaths) {
                        // Entries that already start with "http" are copied straight into the
                        // result. The whole list, including these entries, is still passed to the
                        // upload call below.
                        if(filePath.startsWith("http")){
                            serverUrls.add(filePath);
                        }
                    }
                    // The batch code and batch id from the report's deathCull record go along with
                    // the upload. A null return adds nothing here, which makes the count check in
                    // onSuccess fail.
                    List<String> serverUrlList = mInterceptor.uploadDeathFile(filePaths, data.getDeathCull().getBatchCode(),
                            data.getDeathCull().getBatchId());//filePaths里面既有网络图片也有本地图片
                    if(serverUrlList != null){
                        serverUrls.addAll(serverUrlList);
                    }
                }
                return serverUrls;
            }

            @Override
            public void onSuccess(List<String> fileBaseUrls) {
                // The result count must equal the input count. For example, with three paths where
                // one already starts with "http", the upload must return two URLs to reach three.
                // Anything else reports an upload failure and nothing is saved.
                int expectedCount = filePaths == null ? 0 : filePaths.size();
                if (fileBaseUrls != null && fileBaseUrls.size() == expectedCount) {
                    // The report's file list is replaced by the server URLs before saving. The
                    // saved data therefore carries only the URLs collected by the background call.
                    data.setFileUri(fileBaseUrls);
                    DeathInteractor.DeathDataLoader loader = new DeathInteractor.DeathDataLoader();
                    loadData(new SaveDataRunnable<DeathData, String>(DeathPresenter.this,
                            loader, data) {
                        @Override
                        public void onSuccess(ApiResult<String> apiResult) {
                            // The base handling runs first, and only then is the view's loading
                            // state cleared and the result shown.
                            super.onSuccess(apiResult);
                            getView().showLoadingView(false);
                            getView().commitsuccess();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            getView().showLoadingView(false);
                            getView().commitError(t.getMessage());
                        }
                    });
                } else {
                    getView().showLoadingView(false);
                    getView().commitError("图片上传失败，请重试");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed upload goes through the presenter's exception handling before its
                // message reaches the view through commitError.
                handException(1, throwable);
                getView().showLoadingView(false);
                getView().commitError(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadFeedData(BatchRequest data) {
        CheckInteractor.CheckBasicInfoLoader dataLoader = new CheckInteractor.CheckBasicInfoLoader();
        loadData(new RefreshDataRunnable<BatchRequest, FarmerEventsInfo>(this, dataLoader, data, false, true) {
            @Override
            public String getPromptMsg() {
                // Supplies the prompt text this refresh load shows while the basic inspection info
                // is fetched.
                return "正在获取巡场基础信息";
            }

            @Override
            public void onSuccess(FarmerEventsInfo result) {
                super.onSuccess(result);
                getView().setData(result);
                Log.d(TAG, "result:" + result);
            }
        });
    }

    @Override
    public void checkBatchFinish(BatchRequest data) {
        CheckInteractor.CheckBatchFinishDataLoader loader = new CheckInteractor.CheckBatchFinishDataLoader();
        loadData(new LoadDataRunnable<BatchRequest, String>(this, loader, data) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getView().checkBatchFinishData(result);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the view receives null, so checkBatchFinishData must accept null as
                // well as a server string.
                getView().checkBatchFinishData(null);
            }
        });
    }

    @Override
    public void virtualNumberValidate(VirtualNumberData data) {
        DeathInteractor.VirtualNumberDataLoader loader = new DeathInteractor.VirtualNumberDataLoader();
        loadData(new LoadDataRunnable<VirtualNumberData, String>(this, loader, data) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                getView().virtualNumber(s);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // As with the batch-finish check, the view gets null on error instead of silence.
                getView().virtualNumber(null);
            }
        });
    }

    @Override
    public void loadPlanData(BatchRequest data) {
        DeathInteractor.LoadPlanDataLoader loader = new DeathInteractor.LoadPlanDataLoader();
        loadData(new LoadDataRunnable<BatchRequest, DeathPlanData>(this, loader, data) {
            @Override
            public void onSuccess(DeathPlanData s) {
                super.onSuccess(s);
                getView().setPlanData(s);
            }
            @Override
            public void onError(Throwable t) {
                // Only the base error handling runs here. setPlanData is not called, so the view
                // keeps any plan it already had.
                super.onError(t);
            }
        });
    }

    @Override
    public void loadEditDeathData(String deathCullId) {
        DeathCheckInteractorImpl.QueryDeathCullReportInfoServiceImplLoader dataLoader = new DeathCheckInteractorImpl.QueryDeathCullReportInfoServiceImplLoader();
        Map<String, String> map = new HashMap<>();
        // The loader takes a JSON string, so the id is wrapped in a one-key object. For example,
        // id "42" becomes {"deathCullId":"42"}.
        map.put("deathCullId", deathCullId);
        String data = GsonUtils.toJson(map);
        LoadDataRunnable<String, DeathCullReportInfoModel> loadDataRunnable = new LoadDataRunnable<String, DeathCullReportInfoModel>(this, dataLoader, data) {
            @Override
            public void onSuccess(DeathCullReportInfoModel deathReportInfo) {
                super.onSuccess(deathReportInfo);
                getView().setEditDeathData(deathReportInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        loadDataRunnable.setStartTask(false);
        loadData(loadDataRunnable);
    }

    @Override
    public void boolShowOnlyOneReason(String farmerId) {
        DeathCheckInteractorImpl.QueryDeathReportSwitchServiceImplLoader dataLoader = new DeathCheckInteractorImpl.QueryDeathReportSwitchServiceImplLoader();
        Map<String, String> map = new HashMap<>();
        map.put("farmerId", farmerId);
        String data = GsonUtils.toJson(map);
        LoadDataRunnable<String, Boolean> loadDataRunnable = new LoadDataRunnable<String, Boolean>(this, dataLoader, data) {
            @Override
            public void onSuccess(Boolean deathReportInfo) {
                super.onSuccess(deathReportInfo);
                // A null Boolean would throw when unboxed into filterReason's boolean parameter,
                // so null is mapped to false first.
                if(deathReportInfo == null){
                    getView().filterReason(false);
                    return;
                }
                getView().filterReason(deathReportInfo);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Errors fall back to the same false value as a null answer.
                getView().filterReason(false);
            }
        };
        loadData(loadDataRunnable);
    }
}
