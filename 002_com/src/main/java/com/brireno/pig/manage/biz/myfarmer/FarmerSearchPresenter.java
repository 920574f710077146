/*
 * Loads the current user's farmers for the search screen. It builds a list request from the
 * logged-in user's id, tenant and, when available, organisation, then runs it through loadData and
 * hands the returned objects to the view's initData.
 */
package com.brireno.pig.manage.biz.myfarmer;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerListRequest;
import com.brireno.pig.manage.utils.IAppState;

public class FarmerSearchPresenter extends AppBasePresenter<IFarmerSearchView> implements IFarmerSearchPresenter {

    private static final String TAG = "FarmerSearchPresenter";

    @Override
    public void getFarmerListData() {
        //获取养户信息
        FarmerListRequest request = new FarmerListRequest();
        // No name filter, so the full list comes back and name searching is done on the screen.
        request.setFarmerName(null);
        request.setMasterId(IAppState.Factory.build().getLoginInfo().getUid());
        request.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
        request.setSearchType(2);//搜索类型
        // The organisation id is set only when the login info yields a role model for the view's
        // context.
        OrgRolesModel orgRolesModel = IAppState.Factory.build().getLoginInfo().getOrgRolesModel(getView().getContext());
        if (orgRolesModel != null) {
            request.setOrgId(orgRolesModel.getOrgId());
        }

        FarmerInfoInteractor.FarmerListDataLoader farmerListDataLoader = new FarmerInfoInteractor.FarmerListDataLoader();
        loadData(new LoadDataRunnable<FarmerListRequest, PageResult<FarmerInfoExData>>(this, farmerListDataLoader, request) {
            @Override
            public void onSuccess(PageResult<FarmerInfoExData> result) {
                // The base handler runs first, then the page's objects go to initData, where they
                // are merged and displayed.
                super.onSuccess(result);
                getView().initData(result.getObjects());
            }
        });
    }
}
