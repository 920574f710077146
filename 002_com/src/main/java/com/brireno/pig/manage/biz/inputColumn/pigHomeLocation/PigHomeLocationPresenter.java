/*
 * Runs the picker's two pigpen lookups through loadData, each with its own PigpenInteractior
 * loader: one keyed by a batch request DTO, one by farmer id. Both hand the resulting list to the
 * view's setPigpenListData, and on error they pass null, so the view clears its rows instead of
 * keeping stale ones.
 */
package com.brireno.pig.manage.biz.inputColumn.pigHomeLocation;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;

import java.util.List;

/**
 * 选择入住猪舍与栏位
 *
 */

public class PigHomeLocationPresenter extends AppBasePresenter<IPigHomeLocationView> implements IPigHomeLocationPresenter {

    private static final String TAG = "PigHomeLocationPresenter";

    @Override
    public void LoadPigpenQuantityLoader(QueryPigpenQuantityByFarmerBatchRequestDto dto) {

        PigpenInteractior.LoadPigpenQuantityLoader loadPigpenListDataLoader = new PigpenInteractior.LoadPigpenQuantityLoader();

        loadData(new LoadDataRunnable<QueryPigpenQuantityByFarmerBatchRequestDto, List<FarmerPigpenListData>>(this, loadPigpenListDataLoader, dto) {

            @Override
            public void onSuccess(List<FarmerPigpenListData> resp) {
                // The base callback runs before the view is updated, in both success and error
                // paths.
                super.onSuccess(resp);
                getView().setPigpenListData(resp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null makes the view empty both lists, so a failed lookup leaves the empty view
                // showing.
                getView().setPigpenListData(null);
            }

        });
    }

    @Override
    public void loadPigpenListData(String farmerId) {

        PigpenInteractior.PigpenListDataLoader loadPigpenListDataLoader = new PigpenInteractior.PigpenListDataLoader();

        loadData(new LoadDataRunnable<String, List<FarmerPigpenListData>>(this, loadPigpenListDataLoader, farmerId) {

            @Override
            public void onSuccess(List<FarmerPigpenListData> resp) {
                super.onSuccess(resp);
                getView().setPigpenListData(resp);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setPigpenListData(null);

            }

        });
    }
}
