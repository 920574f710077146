/*
 * Carries the two server calls the transfer screen makes: loading building-field counts for a
 * batch and date, and saving a transfer. Each method builds a PigpenInteractior loader and hands
 * it, with the request, to the base class's loadData or saveData. It wraps them in a runnable
 * whose callbacks report back to the view. A failed load is passed on as null so the view clears
 * its outgoing rows. Both save outcomes hide the loading view started by doSubmit, and only
 * success closes the screen.
 */
package com.brireno.pig.manage.biz.inputColumn.addInputColumn;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.request.FarmerEventTransferRequestDto;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;

import java.util.List;

public class AddInputColumnPresenter extends AppBasePresenter<IAddInputColumnView> implements IAddInputColumnPresenter {

    private static final String TAG = "AddInputColumnPresenter";

    @Override
    public void LoadPigpenQuantityLoader(QueryPigpenQuantityByFarmerBatchRequestDto query) {
        PigpenInteractior.LoadPigpenQuantityLoader loader = new PigpenInteractior.LoadPigpenQuantityLoader();
        loadData(new LoadDataRunnable<QueryPigpenQuantityByFarmerBatchRequestDto, List<FarmerPigpenListData>>(this, loader, query) {
            @Override
            public void onSuccess(List<FarmerPigpenListData> data) {
                // The superclass callback runs first; the view then receives the list, which may
                // be empty.
                super.onSuccess(data);
                getView().setPigpenListData(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null makes setPigpenListData clear the outgoing rows instead of keeping
                // those from the previous batch or date.
                getView().setPigpenListData(null);
            }
        });
    }

    @Override
    public void SaveInputColumnLoader(FarmerEventTransferRequestDto query) {
        PigpenInteractior.SaveInputColumnLoader loader = new PigpenInteractior.SaveInputColumnLoader();
        saveData(new SaveDataRunnable<FarmerEventTransferRequestDto, String>(this, loader, query) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // Loading is hidden before showRlt, since showRlt closes the activity.
                getView().showLoadingView(false);
                getView().showRlt("提交成功.");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the screen stays open with its rows intact, so the user can submit
                // again.
                getView().showLoadingView(false);
            }
        });
    }
}
