/*
 * Fetches the vaccine type list for the activity by pairing the interactor's loader with the
 * request in a LoadDataRunnable and handing it to loadData; on success it passes the result's data
 * to the view's setImmuneListTypeData.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.RequestMaterielInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;

import java.util.List;

/**
 * 追加疫苗类型数据获取
 */

public class AdditionalImmunePresenter extends AppBasePresenter<IAdditionalImmuneView> implements IAdditionalImmunePresenter {
    private static final String TAG = "AdditionalImmunePresenter";

    @Override
    public void getImmuneTypeListRequest(BaseRequest request) {
        RequestMaterielInteractor.GetImmuneTypeListRequestDataLoader loader = new RequestMaterielInteractor.GetImmuneTypeListRequestDataLoader();
        LoadDataRunnable<BaseRequest, ApiResult<List<DataDefineData>>> runnable = new LoadDataRunnable<BaseRequest, ApiResult<List<DataDefineData>>>(AdditionalImmunePresenter.this,loader,request){
            @Override
            public void onSuccess(ApiResult<List<DataDefineData>> result) {
                // super.onSuccess runs before the view is updated, and only success reaches the
                // view from here because no other callback is overridden.
                super.onSuccess(result);
                getView().setImmuneListTypeData(result.getData());
            }
        };
        loadData(runnable);
    }
}
