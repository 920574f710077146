/*
 * Saves a weak-pig record by sending a JSON string the caller has already built. It shows the
 * loading view while the request runs and tells the view only when the save succeeds. It holds no
 * state; apiService and getView() come from AppBasePresenter.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.ipresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.api.ResponseData;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.parter.data.feeding.iview.IWeakPigAddActivityView;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class WeakPigAddActivityPresenterImpl extends AppBasePresenter<IWeakPigAddActivityView> implements IWeakPigAddActivityPresenter {


    @Override
    public void saveWeakPig2Servicer(String jsonObject) {
        // The caller must supply valid JSON, because the string goes to the sickness-record
        // endpoint unchanged and nothing is serialized here.
        Observable<ResponseData<String>> observableSave = apiService.saveSicknessRecordServiceImpl(jsonObject);
        observableSave.compose(RxUtils.switchSchedulers())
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
                // The server's String reply is ignored; a successful response alone triggers the
                // view callback.
                getView().saveWeakPig2ServicerSuccess();
            }

            @Override
            public void onNetError(Throwable e) {
                // A failure only shows a fixed short toast, and the view is never told, so the
                // screen stays open for another try.
                ToastUtils.showShort("病弱猪数据保存失败");
            }

        });


    }
}
