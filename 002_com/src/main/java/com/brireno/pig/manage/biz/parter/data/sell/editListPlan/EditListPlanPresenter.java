/*
 * Loads and saves listing plan data for an IEditListPlanView. Each method wraps a loader and its
 * request in a runnable handed to the base loadData, and on success passes the result to one view
 * callback. loadPactListData chains two loads: first the contract's batches waiting for sale, then
 * the batch profiles, keeping only profiles whose uid matches one of those batch ids. savePlanData
 * uploads each attached file before the save request and replaces the local paths with the
 * returned urls.
 */
package com.brireno.pig.manage.biz.parter.data.sell.editListPlan;

import android.support.annotation.NonNull;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.LoadDatabaseDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.MyWorkListPlanInteractor;
import com.brireno.pig.manage.data.interactor.SaveSaveListPlanInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.data.modelv1.sell.SaveLaunchplanDto;

import java.util.ArrayList;
import java.util.List;

public class EditListPlanPresenter extends AppBasePresenter<IEditListPlanView>
    implements IEditListPlanPresenter {
  private static final String TAG = "EditListPlanPresenter";

  /**
   * Uses the database-backed runnable, unlike the other loads here; the page goes straight to
   * setData.
   */
  @Override public void loadData(QueryWaitSaleBatchsDto dto) {
    MyWorkListPlanInteractor.MyWorkListPlanReadyLoader apiDataLoader
        = new MyWorkListPlanInteractor.MyWorkListPlanReadyLoader();
    LoadDatabaseDataRunnable<QueryWaitSaleBatchsDto, PageResult<WaitSalesBatchInfo>> loadDataRunnable
        = new LoadDatabaseDataRunnable<QueryWaitSaleBatchsDto, PageResult<WaitSalesBatchInfo>>(
        this, apiDataLoader, dto
    ) {
      @Override public void onSuccess(PageResult<WaitSalesBatchInfo> data) {
        super.onSuccess(data);
        getView().setData(data);
      }
    };

    loadData(loadDataRunnable);
  }

  @Override public void loadPactListData(QueryBatchsRequest request) {
    MyWorkListPlanInteractor.MyWorkListPlanReadyLoader apiDataLoader
        = new MyWorkListPlanInteractor.MyWorkListPlanReadyLoader();
    // Builds its own query from the contract id and fetches page 1 with up to 100 batches, so only
    // the first 100 waiting batches are used for filtering.
    QueryWaitSaleBatchsDto dto = new QueryWaitSaleBatchsDto();
    dto.setContractId(request.getContractID());
    dto.setPageSize(100);
    dto.setPageIndex(1);
    LoadDataRunnable<QueryWaitSaleBatchsDto, PageResult<WaitSalesBatchInfo>> loadDataRunnable
        = new LoadDataRunnable<QueryWaitSaleBatchsDto, PageResult<WaitSalesBatchInfo>>(
        this, apiDataLoader, dto
    ) {
      @Override public void onSuccess(PageResult<WaitSalesBatchInfo> data) {
        super.onSuccess(data);

        List<WaitSalesBatchInfo> objects = data.getObjects();
        // With no waiting batches the second load never runs and setSpinnerData is not called.
        if(objects != null && !objects.isEmpty()) {
          List<String> uids = new ArrayList<>();
          for(WaitSalesBatchInfo info : objects) {
            uids.add(info.getBatchId());
          }

          // only batches of the contract that are waiting for sale go to the spinner
          EventBaseInteractor.pactListDataLoader apiLoader = new EventBaseInteractor.pactListDataLoader();
          // The second request reuses the original QueryBatchsRequest and starts only after the
          // first load succeeds.
          EditListPlanPresenter.this.loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(
              EditListPlanPresenter.this,
              apiLoader,
              request){
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> data) {
              super.onSuccess(data);
              List<PorkerBatchProfilesModel> list = new ArrayList<>();
              // E.g. waiting batch ids {a, b} and profiles with uids a, c, b keep a and b, in the
              // profiles' order.
              for(PorkerBatchProfilesModel model : data) {
                if(uids.contains(model.getUid())) {
                  list.add(model);
                }
              }

              getView().setSpinnerData(list);
            }
          });
        }

      }
    };

    loadData(loadDataRunnable);
  }

  @Override public void loadSellTypeData(FuncDefineRequest request) {
    FuncDictionaryInterceptor.OrgByDefineDataLoader apiDataLoader
        = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
    LoadDataRunnable<FuncDefineRequest, DataDefineSourceData> loadDataRunnable
        = new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(
        this, apiDataLoader, request
    ) {
      @Override public void onSuccess(DataDefineSourceData data) {
        super.onSuccess(data);
        getView().setSellType(data);
      }
    };
    loadData(loadDataRunnable);
  }

  @Override public void savePlanData(SaveLaunchplanDto submitDto) {
    SaveSaveListPlanInteractor.SaveListPlanDataLoader apiDataLoader = new SaveSaveListPlanInteractor.SaveListPlanDataLoader();
    SaveDataRunnable<SaveLaunchplanDto, String> saveDataRunnable
        = new SaveDataRunnable<SaveLaunchplanDto, String>(this, apiDataLoader, submitDto){
      @NonNull @Override
      public ApiResult<String> doBackgroundCall() throws Throwable {
        IFuncDictionaryInterceptor request = IFuncDictionaryInterceptor.Factory.build();
        List<String> list = new ArrayList<>();
        List<String> path = submitDto.getFileUri();
        // A null list skips uploading, and the plan is saved with no files.
        if(path != null){
          for(int i = 0; i < path.size(); i++){
            // An upload that throws ends this method before super.doBackgroundCall, so the plan is
            // not saved.
            String url = request.uploadFile(path.get(i),submitDto.getBatchCode());
            list.add(url);
            submitDto.setFileUri(list);
          }
        }
        return super.doBackgroundCall();
      }

      @Override
      public void onSuccess(ApiResult<String> data) {
        super.onSuccess(data);
        getView().saveSuccess();
      }

      // Runs the base error handling first, then lets the view react through setError.
      @Override
      public void onError(Throwable throwable) {
        super.onError(throwable);
        getView().setError();
      }
    };

    // The save runnable goes through the same loadData entry as the loads.
    loadData(saveDataRunnable);
  }
}
