/*
 * Runs the screen's three data operations through the base class's loadData, each with an
 * interactor loader and a callback object that forwards results to the view. Loading a saved
 * record and loading a batch's materials use LoadDataRunnable, while saving uses SaveDataRunnable,
 * whose success callback receives an ApiResult. The view's submit flag depends on the error path
 * here: only a failed save calls setError to allow another attempt.
 */
package com.brireno.pig.manage.biz.stocktaking.addStocktaking;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.AddStocktakingInteractor;
import com.brireno.pig.manage.data.modelv1.addStocktaking.AddStocktakingDto;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEdit;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.brireno.pig.manage.data.modelv1.addStocktaking.QueryStocktakingInfoDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;

import java.util.List;

public class AddStocktakingPresenter extends AppBasePresenter<IAddStocktakingView> implements IAddStocktakingPresenter {

    private static final String TAG = "AddStocktakingPresenter";

    @Override
    public void loadStocktakingInfo(QueryStocktakingInfoDto queryStocktakingInfoDto) {
        AddStocktakingInteractor.StocktakingInfoDataLoader  stocktakingInfoDataLoader = new AddStocktakingInteractor.StocktakingInfoDataLoader();
        loadData(new LoadDataRunnable<QueryStocktakingInfoDto,MaterielDetailByEdit>(this,stocktakingInfoDataLoader,queryStocktakingInfoDto) {
            @Override
            public void onSuccess(MaterielDetailByEdit info) {
                super.onSuccess(info);
               // Passes the record on to the view, which ignores a null record.
               getView().initStocktakingInfo(info);
            }

            @Override
            public void onError(Throwable throwable) {
                // No view callback on error, so in edit mode the list stays as it was.
                super.onError(throwable);
            }
        });
    }

    @Override
    public void loadMaterielDetailInfo(DetailWithStocktakingDto detailWithStocktakingDto) {
        AddStocktakingInteractor.MaterielDetailInfoDataLoader infoDataLoader = new AddStocktakingInteractor.MaterielDetailInfoDataLoader();
        loadData(new LoadDataRunnable<DetailWithStocktakingDto,List<MaterielDetailInfo>>(this,infoDataLoader,detailWithStocktakingDto){
            @Override
            public void onSuccess(List<MaterielDetailInfo> info) {
                super.onSuccess(info);
                getView().initMaterielDetailInfo(info);

            }

            @Override
            public void onError(Throwable throwable) {
                // Sending null makes the view clear its rows, so materials from a previously
                // selected batch do not remain after a failed load.
                getView().initMaterielDetailInfo(null);
                super.onError(throwable);
            }
        });
    }

    @Override
    public void uploadStocktakingInfo(AddStocktakingDto addStocktakingDto) {
        AddStocktakingInteractor.SaveStocktakingInfoLoader saveStocktakingInfoLoader = new AddStocktakingInteractor.SaveStocktakingInfoLoader();
        loadData(new SaveDataRunnable<AddStocktakingDto,String>(this,saveStocktakingInfoLoader,addStocktakingDto){
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                super.onSuccess(apiResult);
                // The view shows the message and closes the screen, so submit is not re-enabled
                // after success.
                getView().showUploadMsg("成功.");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Re-enables the view's submit flag after the base error handling.
                getView().setError();
            }
        });
    }
}
