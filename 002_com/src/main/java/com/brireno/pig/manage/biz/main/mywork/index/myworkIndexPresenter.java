/*
 * Loads the data for the work index screen and the farmer list, and passes results on to the view.
 * loadIndexData runs two requests in sequence: a dictionary lookup first, then the quota data. The
 * quota callback hands the view the quota info together with whether the dictionary lookup
 * returned a list. queryOrgRoles forwards role lists to the view, while loadFarmerList saves the
 * farmer page as JSON in shared preferences instead of giving it to the view. statusOfFunData is
 * the one piece of state that the callbacks share.
 */
package com.brireno.pig.manage.biz.main.mywork.index;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.MyWorkInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerListRequest;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaServiceDto;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.List;

public class myworkIndexPresenter extends AppBasePresenter<ImyworkIndexView> implements ImyworkIndexPresenter {
    private static final String TAG = "mywork_indexPresenter";
    /**
     * Becomes true when a dictionary request returns a non-null list, and is read when the quota
     * result arrives. Nothing in this class sets it back to false, so a later call keeps a true
     * value from an earlier call.
     */
    private boolean statusOfFunData = false;

    @Override
    public void loadIndexData(QuotaServiceDto quotaServiceDto) {
        // The quota task is built here but not started. It is launched only from the dictionary
        // task's callbacks, so statusOfFunData is already decided when setIndexData reads it.
        MyWorkInteractor.getIndexDataLoader mainDataLoad = new MyWorkInteractor.getIndexDataLoader();
        LoadDataRunnable<QuotaServiceDto, ApiResult<QuotaInfo>> mainDataTask = new LoadDataRunnable<QuotaServiceDto, ApiResult<QuotaInfo>>(this, mainDataLoad, quotaServiceDto, false) {
            @Override
            public void onSuccess(ApiResult<QuotaInfo> quotaInfoApiResult) {
                super.onSuccess(quotaInfoApiResult);
                getView().setIndexData(quotaInfoApiResult.getData(), statusOfFunData);
            }
        };

        FuncDictionaryInterceptor.DataDefineSourceDataLoader indexInitOtherDataLoader = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        // Whether this dictionary task succeeds or fails, its callback starts mainDataTask, so the
        // index data loads in either case.
        LoadDataRunnable<String, List<DataDefineSourceData>> initOtherData = new LoadDataRunnable<String, List<DataDefineSourceData>>(this, indexInitOtherDataLoader, "1", true) {
            @Override
            protected void showAsyncRunnableState(boolean loadingState) {
                // no loading indicator for the dictionary request
            }

            @Override
            public void onSuccess(List<DataDefineSourceData> dataDefineSourceData) {
                Log.d(TAG, "DataDefineSourceData:" + dataDefineSourceData);
                super.onSuccess(dataDefineSourceData);
                // A null list leaves the flag unchanged. An empty list still counts as received
                // and sets the flag to true.
                if (dataDefineSourceData != null) {
                    statusOfFunData = true;
                }
                loadData(mainDataTask);
            }

            @Override
            public void onError(Throwable throwable) {
                // The flag is not touched on failure, so setIndexData gets false unless an earlier
                // call already set it.
                super.onError(throwable);
                loadData(mainDataTask);
            }
        };
        // Only the dictionary task is started here; the quota task follows from its callback.
        loadData(initOtherData);
    }

    @Override
    public void queryOrgRoles(QuotaServiceDto quotaServiceDto) {
        MyWorkInteractor.QueryOrgRolesLoader queryOrgLoader = new MyWorkInteractor.QueryOrgRolesLoader();
        LoadDataRunnable<QuotaServiceDto, List<RolesModel>> queryOrgTask = new LoadDataRunnable<QuotaServiceDto, List<RolesModel>>(this, queryOrgLoader, quotaServiceDto) {
            @Override
            public void onSuccess(List<RolesModel> rolesModels) {
                super.onSuccess(rolesModels);
                getView().setOrgRoles(rolesModels);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        loadData(queryOrgTask);
    }

    @Override
    public void loadFarmerList() {
        //在这里加参数
        FarmerListRequest farmerListRequest = new FarmerListRequest();
        farmerListRequest.setFarmerName(null);
        // The master id and tenant id both come from the current login info.
        farmerListRequest.setMasterId(IAppState.Factory.build().getLoginInfo().getUid());
        farmerListRequest.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
        farmerListRequest.setSearchType(1);
        OrganizeModel organizeModel = IAppState.Factory.build().getLoginInfo().getOrganize(getView().getContext());
        // If no organization is found, the request is sent without an org id.
        if (organizeModel != null) {
            farmerListRequest.setOrgId(organizeModel.getUid());
        }
        // The cached list is cleared to an empty string before the request is sent. Readers
        // therefore never see the previous list while loading or after a failed request.
        SPUtils.getInstance().put("farmerList", "");
        apiService.getObserableFarmerAndHouseList(GsonUtils.toJson(farmerListRequest))
                .compose(RxUtils.bindLifeCycle(getView()))
                .compose(RxUtils.switchSchedulers())
                .subscribe(new ApiObserver<PageResult<FarmerInfoExData>>(this) {
                    @Override
                    public void onDataSuccess(PageResult<FarmerInfoExData> pageResult) {
                        // The whole page result is saved as JSON under the same key, replacing the
                        // empty string set before the call.
                        SPUtils.getInstance().put("farmerList", GsonUtils.toJson(pageResult));
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        // A network error only shows its message in a toast, and the cached value
                        // stays empty.
                        AppUtils.centerToast(throwable.getMessage());
                    }
                });
    }

}
