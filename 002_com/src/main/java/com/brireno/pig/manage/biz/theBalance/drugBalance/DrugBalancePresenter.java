/*
 * Connects the drug transfer screen to its data loaders. Each method wraps a loader from an
 * interactor, together with the given request, in a LoadDataRunnable or SaveDataRunnable and
 * passes it to loadData. The success callback first runs the base handling, then forwards the
 * result to the view: the material list to setDrugInfos, the farmer's batches to setSpinnerData,
 * and a save to showUploadMsg. Only the save reports failure back, through setError, which lets
 * the activity submit again.
 */
package com.brireno.pig.manage.biz.theBalance.drugBalance;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.BalancesInteractor;
import com.brireno.pig.manage.data.interactor.RequestMaterielInteractor;
import com.brireno.pig.manage.data.interactor.TagBatchInteractor;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;

import java.util.List;

public class DrugBalancePresenter extends AppBasePresenter<IDrugBalanceView>
    implements IDrugBalancePresenter {

  private static final String TAG = "DrugBalancePresenter";

  @Override
  public void loadBalanceInfo(BaseRequest baseRequest) {
    BalancesInteractor.BalanceDrugDataLoader balanceDrugDataLoader =
        new BalancesInteractor.BalanceDrugDataLoader();
    LoadDataRunnable<BaseRequest, List<MaterielsModel>> loadDataRunnable =
        new LoadDataRunnable<BaseRequest, List<MaterielsModel>>(this, balanceDrugDataLoader,
            baseRequest) {
          @Override
          public void onSuccess(List<MaterielsModel> materielsModelList) {
            super.onSuccess(materielsModelList);
            getView().setDrugInfos(materielsModelList);
          }
        };

    loadData(loadDataRunnable);
  }

  @Override
  public void getFarmerIdByBatchListRequest(BaseRequest baseRequest) {
    RequestMaterielInteractor.FarmerIdByBatchListRequestDataLoader loader=
        new RequestMaterielInteractor.FarmerIdByBatchListRequestDataLoader();
    LoadDataRunnable<BaseRequest, ApiResult<List<PorkerBatchProfilesExModel>>> loadDataRunnable =
        new LoadDataRunnable<BaseRequest, ApiResult<List<PorkerBatchProfilesExModel>>>(this, loader,
            baseRequest) {
          @Override
          public void onSuccess(ApiResult<List<PorkerBatchProfilesExModel>> listApiResult) {
            super.onSuccess(listApiResult);
            // Passes on only the data of the result; setSpinnerData handles a null list.
            getView().setSpinnerData(listApiResult.getData());
          }
        };

    loadData(loadDataRunnable);
  }

  @Override
  public void saveBalanceInfo(MBalanceInfoDto dto) {
    TagBatchInteractor.saveBalanceInfoDataLoader saveBalanceInfoDataLoader =
        new TagBatchInteractor.saveBalanceInfoDataLoader();
    SaveDataRunnable<MBalanceInfoDto, String> tagBatchRunnable =
        new SaveDataRunnable<MBalanceInfoDto, String>(this, saveBalanceInfoDataLoader, dto) {
          @Override
          public void onSuccess(ApiResult<String> apiResult) {
            super.onSuccess(apiResult);
            getView().showUploadMsg("添加成功.");
          }

          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            // Without this call the activity's submit flag would stay off after a failed save.
            getView().setError();
          }
        };

    loadData(tagBatchRunnable);
  }
}
