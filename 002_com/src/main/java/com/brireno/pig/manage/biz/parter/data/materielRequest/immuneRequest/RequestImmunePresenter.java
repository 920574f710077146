/*
 * Loads batch profiles and an immune list and saves immune info, each by wrapping an interactor
 * loader and the request in a runnable handed to the base class's loadData or saveData. Each
 * success callback first runs the base runnable's own handling, then pushes the data to the view:
 * batch profiles to the spinner, the immune list to the list, and the server message after a save.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.RequestMaterielInteractor;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;

import java.util.List;

public class RequestImmunePresenter extends AppBasePresenter<IRequestImmuneView> implements IRequestImmunePresenter {

    @Override
    public void getFarmerIdByBatchListRequest(BaseRequest request) {
        // Whatever getData returns, null included, is passed to the spinner without a check.
        loadData(new LoadDataRunnable<BaseRequest, ApiResult<List<PorkerBatchProfilesExModel>>>(this, new RequestMaterielInteractor.FarmerIdByBatchListRequestDataLoader(), request) {
            @Override
            public void onSuccess(ApiResult<List<PorkerBatchProfilesExModel>> result) {
                super.onSuccess(result);
                getView().setSpinnerData(result.getData());
            }
        });
    }

    @Override
    public void getImmuneListRequest(BaseRequest request) {
        loadData(new LoadDataRunnable<BaseRequest, ApiResult<BatchAndFodderListModel>>(this, new RequestMaterielInteractor.GetImmuneListRequestDataLoader(), request) {
            @Override
            public void onSuccess(ApiResult<BatchAndFodderListModel> result) {
                super.onSuccess(result);
                getView().setImmuneListData(result.getData());
            }
        });
    }

    @Override
    public void saveImmuneInfoRequest(MaterielsRequest request) {
        // On success the view receives the response's message text, not its data.
        saveData(new SaveDataRunnable<MaterielsRequest, String>(this, new RequestMaterielInteractor.SaveFeedInfoRequestDataLoader(), request) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                getView().commitSuccess(result.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first; setError then tells the view the save failed.
                super.onError(e);
                getView().setError();
            }
        });
    }
}
