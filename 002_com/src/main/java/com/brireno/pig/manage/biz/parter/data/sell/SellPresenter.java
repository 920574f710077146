/*
 * Drives the sell screen. Each method pairs one interactor loader with a runnable given to the
 * base class's saveData or loadData, and overrides the callbacks to hand results to ISellView.
 * Saving first uploads every attached file path, then replaces the DTO's file list with the
 * returned URLs before the save call. Contract lists and sale types go straight to the view, while
 * batch basic info is only logged.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import android.util.Log;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.SellPigInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.sell.SaveEventSalesDto;

import java.util.ArrayList;
import java.util.List;

public class SellPresenter extends AppBasePresenter<ISellView> implements ISellPresenter {
    private static final String TAG = "SellPresenter";
    @Override
    public void saveSellPigData(final SaveEventSalesDto sellPigData) {
        SellPigInteractor.SellPigDataLoader loadData=new SellPigInteractor.SellPigDataLoader();
        saveData(new SaveDataRunnable<SaveEventSalesDto, String>(this, loadData, sellPigData) {

            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                List<String> urllist=new ArrayList<String>();
                // The list must not be null. An empty list uploads nothing and saves with an empty
                // URL list.
                List<String> filePaths=data.getFileUri();
                for (int i = 0; i < filePaths.size(); i++) {
                    String url = interceptor.uploadFile(filePaths.get(i), sellPigData.getEventSales().getBatchCode());
                    urllist.add(url);
                }

                // Local paths are swapped for the uploaded URLs before the save runs, so the
                // stored record points at the uploaded files.
                data.setFileUri(urllist);
               return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // Only a result code of 0 shows the success message. Any other code shows the
                // failure message.
                if (result.getCode()==0){
                    getView().showMsg("成功");
                }else{
                    getView().showMsg("失败");
                }
                // setError is called whatever the code, and onError calls it as well, so the view
                // always receives it when a save attempt finishes through these callbacks.
                getView().setError();


            }

            @Override
            public void onError(Throwable re) {
                super.onError(re);
                getView().setError();
            }

        });
    }

    @Override
    public void loadFeedData(BatchRequest request) {
        CheckInteractor.CheckBasicInfoLoader loadData=new CheckInteractor.CheckBasicInfoLoader();
        loadData(new RefreshDataRunnable<BatchRequest, FarmerEventsInfo>(this, loadData, request,false,true) {

            @Override
            public String getPromptMsg() {
                return "正在获取批次基础信息";
            }

            @Override
            public void onSuccess(FarmerEventsInfo result) {
                super.onSuccess(result);
                // The result is only logged, and the view gets nothing from this load.
                Log.d(TAG, "result:" + result);
            }
        });
    }

    @Override
    public void loadPactListData(QueryBatchsRequest request) {
        EventBaseInteractor.pactListDataLoader loadData=new EventBaseInteractor.pactListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this, loadData,request) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> result) {
                super.onSuccess(result);
                // The loaded list goes to the contract spinner as it is, including when it is
                // empty.
                getView().setSpinnerData(result);
            }
        });
    }

    @Override
    public void loadSellTypeData(FuncDefineRequest request) {
        FuncDictionaryInterceptor.OrgByDefineDataLoader loadData=new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        loadData(new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, loadData,request) {

            @Override
            public void onSuccess(DataDefineSourceData result) {
                super.onSuccess(result);
                // The whole loaded sale-type data goes to the view without filtering.
                getView().setSellType(result);
            }
        });
    }
}
