/*
 * Fetches work order information and week information from apiService with RxJava and hands each
 * result to the attached IWebViewActivityView. Each request is bound to the view's lifecycle
 * through RxUtils and switched between worker and main schedulers. A network error shows its
 * message as a toast. Only the work order request toggles the loading view.
 */
package com.brireno.pig.manage.biz.webview.presenter;

import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.brireno.pig.manage.biz.webview.view.IWebViewActivityView;
import com.brireno.pig.manage.data.model.WorkOrderInfoBean;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class WebViewActivityPresenterImpl extends AppBasePresenter<IWebViewActivityView> implements IWebViewActivityPresenter {
    @Override
    public void getFarmInfoAndBatchInfo(String farmId) {
        // The loading view is shown on subscribe and hidden in both doOnTerminate and doFinally.
        // doFinally also covers disposal by the lifecycle binding, which doOnTerminate misses. On
        // completion or error both run, so the view must accept showLoadingView(false) twice.
        apiService.queryFarmerAndBatchInfo(farmId)
                .compose(RxUtils.bindLifeCycle(getView()))
                .compose(RxUtils.switchSchedulers()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                getView().showLoadingView(true);
            }
        }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).subscribe(new ApiObserver<WorkOrderInfoBean>(this) {
            @Override
            public void onDataSuccess(WorkOrderInfoBean response) {
                getView().setWorkOrderInfo(response);
            }

            @Override
            public void onNetError(Throwable e) {
                AppUtils.centerToast(e.getMessage());
            }
        });
    }

    @Override
    public void loadWeekInfo(String weekAndYear) {
        // Unlike getFarmInfoAndBatchInfo, this applies the scheduler switch before the lifecycle
        // binding and shows no loading view. A success goes straight to setWeekInfo.
        apiService.findFinanceDaysByWeekAndYearServiceImpl(weekAndYear)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<RespWeekInfoBean>(this) {
                    @Override
                    public void onDataSuccess(RespWeekInfoBean response) {
                        getView().setWeekInfo(response);
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        AppUtils.centerToast(e.getMessage());
                    }
                });
    }
}
