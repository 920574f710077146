/*
 * Loads the indicator rows by passing the interactor's loader and the query DTO to the base class
 * loadData. On success, the data list inside the ApiResult goes to the view's setData, which
 * treats a null or empty list as no data. The extra false argument is handed to LoadDataRunnable
 * unchanged.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfoDto;

import java.util.List;

public class IndexInfoPresenter extends AppBasePresenter<IIndexInfoView> implements IIndexInfoPresenter {
    @Override
    public void getIndexInfoData(QuotaDetailInfoDto quotaDetailInfoDto) {
        MyWorkInteractor.getIndexInfoDataLoader indexInfoDataLoader = new MyWorkInteractor.getIndexInfoDataLoader();
        loadData(new LoadDataRunnable<QuotaDetailInfoDto, ApiResult<List<QuotaDetailInfo>>>(this, indexInfoDataLoader, quotaDetailInfoDto, false) {
            @Override
            public void onSuccess(ApiResult<List<QuotaDetailInfo>> listApiResult) {
                // The base success handling runs before the rows reach the view.
                super.onSuccess(listApiResult);
                getView().setData(listApiResult.getData());
            }
        });
    }
}
