/*
 * Fetches the task items for a code and hands the list to the view, with the loading view shown
 * from subscription until the stream ends. It is a single chain with no fields, built on
 * apiService and getView() from AppBasePresenter.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.ipresenter;

import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.parter.data.feeding.bean.TaskItemBean;
import com.brireno.pig.manage.biz.parter.data.feeding.iview.IApplyTaskListInfoActivityView;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ApplyTaskListInfoActivityPresenterImpl extends AppBasePresenter<IApplyTaskListInfoActivityView> implements IApplyTaskListInfoActivityPresenter {


    @Override
    public void loadTaskData(@NonNull String code) {
        // @NonNull here only marks intent; nothing checks the code before it is sent to the
        // service.
        Observable<ResponseData<List<TaskItemBean>>> observable = apiService.queryZhuxkImmunePlanImpl(code);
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
        }).subscribe(new ApiObserver<List<TaskItemBean>>(this) {
            @Override
            public void onDataSuccess(List<TaskItemBean> data) {
                // The list is passed to the view unchanged; this presenter does no filtering or
                // sorting.
                getView().setTaskList(data);
            }

            @Override
            public void onNetError(Throwable e) {
                // Failures are shown as the exception's message, and setTaskList is not called, so
                // the earlier list stays.
                AppUtils.centerToast(e.getMessage());
            }

        });
    }
}
