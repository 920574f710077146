/*
 * Runs the three server calls behind the balances screen through loadData, each with its own
 * BalancesInteractor loader, and hands the results back to the view. A failed batch or record load
 * passes null to the view, which treats it like an empty answer. Each delete outcome becomes a
 * message followed by setError, which re-enables deleting.
 */
package com.brireno.pig.manage.biz.theBalance.balances;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BalancesInteractor;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutsDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;

import java.util.List;

public class BalancesPresenter extends AppBasePresenter<IBalancesView> implements IBalancesPresenter {
    private static final String TAG = "BalancesPresenter";

    @Override
    public void getBatchs(BatchsWithStocktakingDto dto) {
        BalancesInteractor.BatchsDataLoader dataLoader = new BalancesInteractor.BatchsDataLoader();
        loadData(new LoadDataRunnable<BatchsWithStocktakingDto, List<BatchsWithStocktakingInfo>>(this, dataLoader, dto) {
            @Override
            public void onSuccess(List<BatchsWithStocktakingInfo> data) {
                super.onSuccess(data);
                getView().setBatchs(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null list makes setBatchs hide the section titles and disable reloading on
                // refresh.
                getView().setBatchs(null);
            }
        });

    }

    @Override
    public void getClouts(MCloutsDto dto) {
        BalancesInteractor.CloutsDataLoader dataLoader = new BalancesInteractor.CloutsDataLoader();
        loadData(new LoadDataRunnable<MCloutsDto, List<MClouts>>(this, dataLoader, dto) {
            @Override
            public void onSuccess(List<MClouts> data) {
                super.onSuccess(data);
                getView().setClouts(data);
            }

            @Override
            public void onError(Throwable e) {
                // setClouts(null) empties both lists and stops the refresh indicator and loading
                // view.
                getView().setClouts(null);
                super.onError(e);
            }
        });
    }

    @Override
    public void deleteBalanceById(DeleteStocktakingDto dto, final String requestId) {
        BalancesInteractor.deleteBalanceDataLoader dataLoader = new BalancesInteractor.deleteBalanceDataLoader();
        loadData(new LoadDataRunnable<DeleteStocktakingDto, ApiResult<String>>(this, dataLoader, dto) {
            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                // Success needs code 0 and data other than the string "false". For example, code 0
                // with "true" reports success and reloads the list, while code 0 with "false", or
                // any other code, only shows a failure message.
                if (data.getCode() == 0) {
                    if ("false".equals(data.getData())) {
                        getView().showMsg("删除失败");
                    } else {
                        getView().setDeleteMsg("删除成功.", requestId);
                    }
                } else {
                    getView().showMsg("删除失败");
                }
                // Runs on every successful response so the view's submit flag is reset.
                getView().setError();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request resets submit as well.
                getView().setError();
            }
        });
    }
}
