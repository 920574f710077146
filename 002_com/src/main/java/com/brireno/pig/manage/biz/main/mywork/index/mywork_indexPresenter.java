/*
 * Loads the work index screen in two chained steps: a function dictionary fetch with the key "1",
 * then the quota data for the given request. The dictionary task's success and error callbacks
 * both start the quota task, so the quota load waits for the dictionary to finish. A flag, set
 * when the dictionary result is non-null, is handed to the view together with the quota data.
 */
package com.brireno.pig.manage.biz.main.mywork.index;

import android.util.Log;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.MyWorkInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaServiceDto;

import java.util.List;

public class mywork_indexPresenter extends AppBasePresenter<Imywork_indexView> implements Imywork_indexPresenter {

    private static final String TAG = "mywork_indexPresenter";

    /**
     * Set to true only when a dictionary load returns non-null and never reset, so it stays true
     * for later calls on this presenter.
     */
    private boolean statusOfFunData = false;

    @Override
    public void loadIndexData(QuotaServiceDto request) {

        //定义主数据加载回调
        MyWorkInteractor.getIndexDataLoader interactor = new MyWorkInteractor.getIndexDataLoader();
        // Final so the anonymous dictionary task can start it from its callbacks.
        final LoadDataRunnable<QuotaServiceDto, ApiResult<QuotaInfo>> mainDataTask = new LoadDataRunnable<QuotaServiceDto, ApiResult<QuotaInfo>>(this, interactor, request, false) {
            @Override
            public void onSuccess(ApiResult<QuotaInfo> result) {
                super.onSuccess(result);
                // The flag is read here, after the dictionary task has already updated it.
                getView().setIndexData(result.getData(),statusOfFunData);
            }
        };

        //定义功能加载回调
        FuncDictionaryInterceptor.DataDefineSourceDataLoader dataDefineSourceDataLoader = new FuncDictionaryInterceptor.DataDefineSourceDataLoader();
        LoadDataRunnable<String, List<DataDefineSourceData>> sourceDataTask = new LoadDataRunnable<String, List<DataDefineSourceData>>(this, dataDefineSourceDataLoader, "1", true) {

            // The empty override stops this preliminary fetch from showing a load state.
            @Override
            protected void showAsyncRunnableState(boolean startOrEnd) {

            }

            @Override
            public void onSuccess(List<DataDefineSourceData> result) {
                Log.d(TAG, "DataDefineSourceData:" + result);
                super.onSuccess(result);
                // A null result leaves the flag unchanged, which is false on the first call.
                if (result != null)
                    statusOfFunData = true;

                //执行数据加载
                loadData(mainDataTask);
            }

            @Override
            public void onError(Throwable re) {
                // A failed dictionary load still goes on to the quota data, with the flag
                // unchanged.
                super.onError(re);
                //执行数据加载
                loadData(mainDataTask);
            }
        };
        //执行功能加载
        this.loadData(sourceDataTask);
    }
}
