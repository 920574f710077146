/*
 * Turns a filter from the farmer indicator screen into a background load through
 * MyWorkInteractor's loader. On success, it passes the page from the result to the view's setData.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfo;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfoDto;

public class Index2InfoPresenter extends AppBasePresenter<IIndex2InfoView> implements IIndex2InfoPresenter {
    private static final String TAG = Index2InfoPresenter.class.getSimpleName();

    @Override
    public void getData(QuotaFarmerInfoDto fiterData) {
        // A new loader is created for each call, so no loader object is reused between requests.
        MyWorkInteractor.getIndex2InfoDataLoader mDataLoader = new MyWorkInteractor.getIndex2InfoDataLoader();

        loadData(new LoadDataRunnable<QuotaFarmerInfoDto, ApiResult<PageResult<QuotaFarmerInfo>>>(this, mDataLoader, fiterData, false) {
            @Override
            public void onSuccess(ApiResult<PageResult<QuotaFarmerInfo>> pageResultApiResult) {
                // The base handling runs first; after that, only the data part of the ApiResult, a
                // PageResult, is passed to the view.
                super.onSuccess(pageResultApiResult);
                getView().setData(pageResultApiResult.getData());
            }
        });
    }

}
