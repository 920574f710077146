/*
 * Backs the weekly add screen with three API calls of the same shape: each is composed with
 * RxUtils.switchSchedulers and bindLifeCycle, shows the view's loading indicator from subscription
 * until it ends, and hands its typed result to one view callback. Saving serializes the week model
 * to JSON and reports through saveSuccess or saveFailed. The two lookups send their string
 * argument as is and report failure only as a centered toast with the throwable's message.
 */
package com.brireno.pig.manage.biz.salepigweight.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.salepigweight.bean.req.ReqFarmerEventSalesEstimateWeekModel;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekIndexBean;
import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigWeekAddActivityView;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SalePigWeekAddActivityPresenterImpl extends AppBasePresenter<ISalePigWeekAddActivityView> implements ISalePigWeekAddActivityPresenter {

    @Override
    public void saveWeekWeight(ReqFarmerEventSalesEstimateWeekModel data) {
        // As in the monthly presenter, the whole model travels to the API as one JSON string.
        String json = GsonUtils.toJson(data);
        apiService.saveWeekWeightServiceImpl(json)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on subscription and hidden in doOnTerminate, which runs after
                        // success or error; if two calls of this presenter overlap, the first to
                        // end hides the indicator while the other is still running.
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String data) {
                        getView().saveSuccess();
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        // The throwable is dropped here; the view learns only that the save
                        // failed, not why.
                        getView().saveFailed();
                    }
                });
    }

    @Override
    public void loadWeeksInfo(String batchId) {
        // batchId is handed to the API as the bare string, not wrapped in a JSON object as the
        // list presenter does for its batchId.
        apiService.querySalesWeekInfoServiceImpl(batchId)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<List<RespWeekInfoBean>>(this) {
                    @Override
                    public void onDataSuccess(List<RespWeekInfoBean> data) {
                        // The list reaches the view as received, with no sorting or filtering
                        // here.
                        getView().onWeeksInfoLoadSuccess(data);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        // No view callback fires on failure, so the screen keeps whatever weeks it
                        // already shows.
                        AppUtils.centerToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadWeekByDate(String incomeDate) {
        // No parsing or formatting happens here; the caller must already supply incomeDate in the
        // form the API takes.
        apiService.querySalesWeekByDateServiceImpl(incomeDate)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<RespWeekIndexBean>(this) {
                    @Override
                    public void onDataSuccess(RespWeekIndexBean data) {
                        getView().onWeekByDateLoadSuccess(data);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        AppUtils.centerToast(throwable.getMessage());
                    }
                });
    }
}
