/*
 * Serves the materiel history screen through two request styles. Loading history and deleting a
 * record go through LoadDataRunnable objects handed to loadData, which pass results or failures on
 * to the view. Saving and rejecting a request turn the model into a JSON string with helper and
 * subscribe to apiService calls through an ApiObserver. The observable is first composed with the
 * RxUtils scheduler and lifecycle transformers.
 */
package com.brireno.pig.manage.biz.materielHistory;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MaterielHistoryInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryReq;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsReject;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

public class MaterieHistoryPresenter extends AppBasePresenter<IMaterieHistoryView> implements IMaterieHistoryPresenter {
    private final static String TAG = "MaterieHistoryPresenter";

    @Override
    public void loadMaterielHistoryData(MaterielHistoryReq req) {
        final MaterielHistoryInteractor.MaterielHistoryDataDataLoader loader = new MaterielHistoryInteractor.MaterielHistoryDataDataLoader();
        LoadDataRunnable<MaterielHistoryReq, PageResult<MaterielHistoryModel>> runnable = new LoadDataRunnable<MaterielHistoryReq, PageResult<MaterielHistoryModel>>(this, loader, req) {
            @Override
            public void onSuccess(PageResult<MaterielHistoryModel> data) {
                super.onSuccess(data);
                getView().setMaterielHistoryData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view is called on failure as well as on success, so setMaterielHistoryData
                // must accept a null result.
                getView().setMaterielHistoryData(null);
            }
        };
        loadData(runnable);
    }


    @Override
    public void deleteMateriel(String s, final int pos) {
        MaterielHistoryInteractor.MaterielDeleteDataLoader loader = new MaterielHistoryInteractor.MaterielDeleteDataLoader();
        LoadDataRunnable<String, ApiResult<String>> runnable = new LoadDataRunnable<String, ApiResult<String>>(this, loader, s) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().showMsg("删除失败");
            }

            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                getView().deleteSuccess(pos);
            }
        };
        loadData(runnable);
    }

    @Override
    public void saveMaterielInfoRequestObservable(MaterielsRequest request) {
        // The request is sent as a JSON string rather than as an object.
        String toJson = helper.toJson(request);
        apiService.saveMaterielInfoRequestObservable(toJson).compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView())).subscribe(new ApiObserver<String>(this) {
            @Override
            public void onDataSuccess(String data) {
                getView().saveMaterielInfoRequestSuccess(data);
            }

            @Override
            public void onNetError(Throwable e) {
                // A network failure also reaches saveMaterielInfoRequestSuccess, carrying the
                // exception message in place of the response data, so that callback receives both
                // cases.
                getView().saveMaterielInfoRequestSuccess(e.getMessage());
            }
        });
    }

    @Override
    public void rejectMaterielInfoRequestObservable(MaterielsReject reject) {
        String jsonReject = helper.toJson(reject);
        apiService.rejectMaterielInfoRequestObservable(jsonReject).compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView())).subscribe(new ApiObserver<String>(this) {
            @Override
            public void onDataSuccess(String data) {
                getView().rejectSuccess(data);
            }

            @Override
            public void onNetError(Throwable e) {
                // Unlike save, a network failure here never calls the view; only a centered toast
                // with the exception message is shown.
                AppUtils.centerToast(e.getMessage());
            }
        });
    }
}
