/*
 * Turns each view request into a background load: every method builds the matching
 * StocktakingInteractor loader, wraps it with the request dto in a LoadDataRunnable and passes it
 * to loadData, whose callbacks forward results to the view. Each override also calls the base
 * callback, so the base handling still runs. Batch and detail loads hand their lists straight to
 * the view, while the delete load interprets the ApiResult itself and decides between removing the
 * row and showing a failure.
 */
package com.brireno.pig.manage.biz.stocktaking.stocktakings;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.StocktakingInteractor;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;

import java.util.List;

public class StocktakingsPresenter extends AppBasePresenter<IStocktakingsView> implements IStocktakingsPresenter {
    private static final String TAG = "StocktakingsPresenter";

    @Override
    public void getBatchsWithStocktaking(BatchsWithStocktakingDto batchsWithStocktakingDto) {
        StocktakingInteractor.BatchsWithStocktakingDataLoader loader = new StocktakingInteractor.BatchsWithStocktakingDataLoader();
        loadData(new LoadDataRunnable<BatchsWithStocktakingDto, List<BatchsWithStocktakingInfo>>(this, loader, batchsWithStocktakingDto) {
            @Override
            public void onSuccess(List<BatchsWithStocktakingInfo> beans) {
                super.onSuccess( beans);
                getView().setBatchsWithStocktaking(beans);
            }
            // A failed batch load does nothing beyond the base handling, so the view keeps any
            // batches it already had.
            @Override
            public void onError(Throwable throwable) {
                super.onError( throwable);
            }
        });
    }

    @Override
    public void getDetailWithStocktaking(DetailWithStocktakingDto detailWithStocktakingDto) {
        StocktakingInteractor.DetailWithStocktakingDataLoader loader = new StocktakingInteractor.DetailWithStocktakingDataLoader();
        loadData(new LoadDataRunnable<DetailWithStocktakingDto, List<DetailWithStocktakingInfo>>(this, loader, detailWithStocktakingDto) {
            @Override
            public void onSuccess(List<DetailWithStocktakingInfo> beans) {
                super.onSuccess( beans);
                getView().setDetailWithStocktaking(beans);
            }
            @Override
            public void onError(Throwable throwable) {
                // Passing null makes the view clear its records, so a failed reload does not leave
                // the previous batch's rows on screen.
                getView().setDetailWithStocktaking(null);
                super.onError( throwable);
            }
        });
    }

    @Override
    public void deleteStocktakingById(DeleteStocktakingDto deleteStocktakingDto, final int position) {
        StocktakingInteractor.deleteStocktakingDataLoader loader = new StocktakingInteractor.deleteStocktakingDataLoader();
        loadData(new LoadDataRunnable<DeleteStocktakingDto, ApiResult<String>>(this, loader, deleteStocktakingDto) {
            @Override
            public void onSuccess(ApiResult<String>  bean) {
                super.onSuccess(bean);
                // Success needs code 0 and data other than the text "false": code 0 with "true" or
                // null data removes the row, while code 0 with "false", or any non-zero code,
                // shows a failure message.
                if (bean.getCode()==0){
                    if ("false".equals(bean.getData())){
                        getView().showMsg("删除失败");
                    }else {
                        getView().setDeleteMsg("删除成功.",position);

                    }

                }else {
                    getView().showMsg("删除失败");
                }
                // Runs after either outcome so the view's delete guard is released; onError does
                // the same, so a failed request also re-enables deletion.
                getView().setError();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError( throwable);
                getView().setError();
            }
        });
    }
}
