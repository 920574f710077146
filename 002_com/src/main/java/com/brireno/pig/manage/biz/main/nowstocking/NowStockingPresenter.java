/*
 * Presenter for the stocking screen that builds requests from the logged-in user's state and sends
 * them through loaders or the API service, passing results to the attached view. The two farm
 * lists and the sale modes run through loadData with LoadDataRunnable callbacks, while the
 * e-signature switch uses an Rx chain and also updates a shared static flag. Both farm-list
 * methods call getView().getContext() while building their request, so a view must be attached
 * when they are called.
 */
package com.brireno.pig.manage.biz.main.nowstocking;

import android.text.TextUtils;

import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerListRequest;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 存栏
 */
public class NowStockingPresenter extends AppBasePresenter<INowStockingView>
        implements INowStockingPresenter {

    private static final String TAG = "NowStockingPresenter";

    @Override
    public void loadFarmerList() {
        // Name filter is left null while owner, tenant and search type 1 come from the current
        // login.
        FarmerListRequest request = new FarmerListRequest();
        request.setFarmerName(null);
        request.setMasterId(IAppState.Factory.build().getLoginInfo().getUid());
        request.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
        request.setSearchType(1);
        OrganizeModel organizeModel = IAppState.Factory.build().getLoginInfo().getOrganize(this.getView().getContext());
        // Without an organization the request simply carries no org id rather than failing.
        if (organizeModel != null) {
            request.setOrgId(organizeModel.getUid());
        }
        FarmerInfoInteractor.FarmerListDataLoader loader = new FarmerInfoInteractor.FarmerListDataLoader();
        this.loadData(new LoadDataRunnable<FarmerListRequest, PageResult<FarmerInfoExData>>(this, loader, request, true) {
            @Override
            public void onSuccess(PageResult<FarmerInfoExData> data) {
                super.onSuccess(data);
                // super.onSuccess runs first so the base runnable's own success handling happens
                // before the view gets the page.
                getView().setData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Does not call super, so the base error handling is skipped and the view is just
                // handed null.
                getView().setData(null);
            }
        });
    }

    @Override
    public void loadIntentionFarmerList() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        // Falls back to an empty organize id when no organization is set, so the intention request
        // is still sent; the organization is looked up twice for the non-null case.
        String uid = loginInfo.getOrganize(this.getView().getContext()) == null ? "" : loginInfo.getOrganize(this.getView().getContext()).getUid();
        FarmerListRequest request = new FarmerListRequest();
        request.setOrganizeId(uid);
        FarmerInfoInteractor.IntentionFarmerListDataLoader loader = new FarmerInfoInteractor.IntentionFarmerListDataLoader();
        // Unlike the farm list, this runnable uses the constructor without the trailing boolean
        // flag.
        this.loadData(new LoadDataRunnable<FarmerListRequest, List<IntentionFarmerDto>>(this, loader, request) {
            @Override
            public void onSuccess(List<IntentionFarmerDto> data) {
                super.onSuccess(data);
                getView().setIntentionData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Errors again reach the view as null instead of going through super.
                getView().setIntentionData(null);
            }
        });
    }

    @Override
    public void loadDataDefineList() {
        FuncDictionaryInterceptor.DataDefineSourceDataLoader loader = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        // Results are only passed to the base callbacks; nothing from this list reaches the view.
        this.loadData(new LoadDataRunnable<String, List<DataDefineSourceData>>(this, loader, "1", true) {
            @Override
            public void onSuccess(List<DataDefineSourceData> data) {
                super.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public void loadSellTypeData(FuncDefineRequest request) {
        FuncDictionaryInterceptor.OrgByDefineDataLoader loader = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        // No onError override here, so on failure the base runnable handles the error and
        // setSellType is not called.
        this.loadData(new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, loader, request){
            @Override
            public void onSuccess(DataDefineSourceData data) {
                super.onSuccess(data);
                getView().setSellType(data);
            }
        });
    }

    @Override
    public void queryEsignSwitchServiceImpl() {
        // With no current org id the method returns silently, leaving both the view and the shared
        // flag at their previous values.
        String orgId = AppUtils.getCurrentOrgId();
        if (TextUtils.isEmpty(orgId)) {
            return;
        }
        Map params = new HashMap<String, Object>();
        params.put("orgId", orgId);
        // The org id is sent as a JSON body built from a one-entry map by the shared helper.
        apiService.queryEsignSwitchServiceImpl(helper.toJson(params))
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<Boolean>(this) {
                    @Override
                    public void onDataSuccess(Boolean data) {
                        // A successful call with a null body changes neither the shared flag nor
                        // the view.
                        if (data != null) {
                            // Stores the switch in a static field, so other screens that read
                            // Constants.ESIGN_SWITCH_OPEN see the latest server answer.
                            Constants.ESIGN_SWITCH_OPEN = data;
                            getView().setEsignSwitch(data);
                        }
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        // A network error shows the switch as closed in the view but leaves
                        // Constants.ESIGN_SWITCH_OPEN untouched.
                        getView().setEsignSwitch(false);
                    }
                });
    }

}
