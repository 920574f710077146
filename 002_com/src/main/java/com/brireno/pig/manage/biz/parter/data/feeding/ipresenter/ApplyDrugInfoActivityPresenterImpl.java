/*
 * Loads the medicine list for an immune plan and submits a material request. Each call is one
 * RxJava chain: it is bound to the view's lifecycle, moved onto the schedulers from RxUtils, shows
 * the loading view while the request runs, and passes the result to the view through ApiObserver
 * callbacks. The presenter keeps no state of its own. It relies on apiService, helper and
 * getView() from AppBasePresenter.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.ipresenter;

import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.parter.data.feeding.iview.IApplyDrugInfoActivityView;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ApplyDrugInfoActivityPresenterImpl extends AppBasePresenter<IApplyDrugInfoActivityView> implements IApplyDrugInfoActivityPresenter {

    @Override
    public void getObserableImmuneListRequest(String immunePlanId) {
        // The immune plan id goes to the service as is, and the model that comes back is handed
        // whole to the view.
        Observable<ResponseData<BatchAndFodderListModel>> observable = apiService.getObserableImmuneListRequest(immunePlanId);
        observable.compose(RxUtils.bindLifeCycle(getView()))
                .compose(RxUtils.switchSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<BatchAndFodderListModel>(this) {
                    @Override
                    public void onDataSuccess(BatchAndFodderListModel data) {
                        getView().setDrugList(data);
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        AppUtils.centerToast("网络异常，请稍后再试");
                    }

                });
    }

    @Override
    public void applyDrugRequest(MaterielsRequest materielsRequest) {
        // helper turns the request object into JSON for the request body. The String the server
        // sends back is never read; only success or failure matters.
        Observable<ResponseData<String>> observable = apiService.saveObservableMaterielInfoRequest(helper.toJson(materielsRequest));
        observable.compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).subscribe(new ApiObserver<String>(this) {
            @Override
            public void onDataSuccess(String data) {
                getView().applySuccess();
            }

            @Override
            public void onNetError(Throwable e) {
                // Here the toast shows the exception's own message, unlike the fixed text used for
                // the medicine list.
                AppUtils.centerToast(e.getMessage());
            }

        });

    }
}
