package com.brireno.pig.manage.biz.parter.data.materielRequest.drugRequest;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.RequestMaterielInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;

import java.util.List;

public class RequestDrugPresenter extends AppBasePresenter<IRequestDrugView> implements IRequestDrugPresenter {

    @Override
    public void getDrugListRequest(BaseRequest data) {
        loadData(new LoadDataRunnable<BaseRequest, ApiResult<BatchAndFodderListModel>>(this, new RequestMaterielInteractor.GetDrugListRequestDataLoader(), data) {
            @Override
            public void onSuccess(ApiResult<BatchAndFodderListModel> result) {
                super.onSuccess(result);
                getView().setDrugListData(result.getData());
            }
        });
    }

    @Override
    public void getFarmerIdByBatchListRequest(BaseRequest data) {
        loadData(new LoadDataRunnable<BaseRequest, ApiResult<List<PorkerBatchProfilesExModel>>>(this, new RequestMaterielInteractor.FarmerIdByBatchListRequestDataLoader(), data) {
            @Override
            public void onSuccess(ApiResult<List<PorkerBatchProfilesExModel>> result) {
                super.onSuccess(result);
                getView().setSpinnerData(result.getData());
            }
        });
    }

    @Override
    public void loadSellTypeData(FuncDefineRequest request) {
        loadData(new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, new FuncDictionaryInterceptor.OrgByDefineDataLoader(), request) {
            @Override
            public void onSuccess(DataDefineSourceData data) {
                super.onSuccess(data);
                getView().setOrgDefineData(data);
            }
        });
    }

    @Override
    public void saveDrugInfoRequest(MaterielsRequest data) {
        saveData(new SaveDataRunnable<MaterielsRequest, String>(this, new RequestMaterielInteractor.SaveFeedInfoRequestDataLoader(), data) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                getView().commitSuccess(result.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setError();
            }
        });
    }
}
