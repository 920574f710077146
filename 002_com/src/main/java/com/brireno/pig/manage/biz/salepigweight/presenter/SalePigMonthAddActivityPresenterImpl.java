/*
 * Saves a monthly sale-weight estimate: the request model is serialized to JSON and sent through
 * the API service, a loading indicator covers the call, and the outcome reaches the view as
 * saveSuccess or saveFailed.
 */
package com.brireno.pig.manage.biz.salepigweight.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.salepigweight.bean.req.ReqFarmerEventSalesEstimateMonthModel;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigMonthAddActivityView;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class SalePigMonthAddActivityPresenterImpl extends AppBasePresenter<ISalePigMonthAddActivityView> implements ISalePigMonthAddActivityPresenter {

    @Override
    public void saveMonthWeight(ReqFarmerEventSalesEstimateMonthModel data) {
        // The whole model is written into one JSON string, which is the only argument the API
        // method gets.
        String json = GsonUtils.toJson(data);
        apiService.saveMonthWeightServiceImpl(json)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on subscription, so the indicator shows before the request goes
                        // out.
                        getView().showLoadingView(true);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doOnTerminate fires after both success and error, so this one hook hides
                        // the indicator either way.
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String data) {
                        // The String reply is not read; reaching this callback is itself the
                        // success signal.
                        getView().saveSuccess();
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        getView().saveFailed();
                    }
                });
    }
}
