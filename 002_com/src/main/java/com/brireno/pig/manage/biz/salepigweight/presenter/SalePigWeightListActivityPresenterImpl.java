/*
 * Drives the sale-weight list screen: loads the batches of a contract and the estimates of a
 * batch, deletes week or month entries by uid, and asks the server whether an entry may be
 * deleted. Each request body is a one-key map serialized to JSON, and each success goes to a
 * single view callback. Every call except the batch load shows the loading indicator while it
 * runs. position and mode are never sent; they are captured by the observers and return to the
 * view untouched.
 */
package com.brireno.pig.manage.biz.salepigweight.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigWeightListActivityView;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class SalePigWeightListActivityPresenterImpl extends AppBasePresenter<ISalePigWeightListActivityView> implements ISalePigWeightListActivityPresenter {

    @Override
    public void loadBatchInfoList(String contractId) {
        HashMap<String,Object> params = new HashMap<>();
        // Map keys become JSON names verbatim, so contractId "C1" is sent as {"contractID":"C1"};
        // the capital ID differs from the batchId and uid keys below, and renaming it changes the
        // request.
        params.put("contractID", contractId);
        // This chain applies bindLifeCycle before switchSchedulers, the reverse of the other
        // calls, and has no doOnSubscribe or doOnTerminate, so no loading indicator appears.
        apiService.getObserablePactListData(GsonUtils.toJson(params))
                .compose(RxUtils.bindLifeCycle(getView()))
                .compose(RxUtils.switchSchedulers())
                .subscribe(new ApiObserver<List<PorkerBatchProfilesModel>>(this) {
                    @Override
                    public void onDataSuccess(List<PorkerBatchProfilesModel> data) {
                        getView().onBatchInfoListLoadSuccess(data);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                        // Failures surface only as a toast with the throwable's message.
                        AppUtils.centerToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void loadSalesEstimateList(String batchId) {
        HashMap<String,Object> params = new HashMap<>();
        // For example, batch "B7" is sent as {"batchId":"B7"}.
        params.put("batchId",batchId);
        apiService.querySalesEstimateByBatchServiceImpl(GsonUtils.toJson(params))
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
                .subscribe(new ApiObserver<List<SaleWeightItemBean>>(this) {
                    @Override
                    public void onDataSuccess(List<SaleWeightItemBean> data) {
                        // The estimate list is passed on to the view as received.
                        getView().onSalesEstimateListLoadSuccess(data);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void deleteWeekWeight(String uid, int position) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("uid",uid);
        // Week and month entries use separate API methods with the same {"uid":...} body, so the
        // caller must call the one that matches the entry's type.
        apiService.deleteWeekWeightServiceImpl(GsonUtils.toJson(params))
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
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String data) {
                        // position comes from the argument, not the reply, so the view must still
                        // hold that entry at that index when the reply arrives.
                        getView().deleteSuccess(position);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void deleteMonthWeight(String uid, int position) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("uid",uid);
        // Same request shape and loading handling as deleteWeekWeight; only the API method
        // differs.
        apiService.deleteMonthWeightServiceImpl(GsonUtils.toJson(params))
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
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Both delete methods end in the same deleteSuccess, so the callback alone
                        // does not say whether a week or a month entry was removed.
                        getView().deleteSuccess(position);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                    }
                });
    }
    @Override
    public void checkCanDelete(String uid, int position,int mode) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("uid", uid);
        // Only uid goes to checkCanEditAndDelete and the reply is a single Boolean; position and
        // mode stay local.
        apiService.checkCanEditAndDelete(GsonUtils.toJson(params))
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
                .subscribe(new ApiObserver<Boolean>(this) {
                    @Override
                    public void onDataSuccess(Boolean data) {
                        // The Boolean is unboxed into the view's boolean parameter, so a null
                        // reply would throw NullPointerException here; checkCanDelete("u1", 3, 1)
                        // answered true reaches the view as checkCanDeleteSuccess(true, 3, 1).
                        getView().checkCanDeleteSuccess(data,position,mode);
                    }

                    @Override
                    public void onNetError(Throwable throwable) {
                    }
                });
    }
}
