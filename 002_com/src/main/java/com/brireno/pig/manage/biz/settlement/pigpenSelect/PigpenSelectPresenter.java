/*
 * Loads a batch's building layout for the pig-building selection screen and hands the result to
 * its view.
 */
package com.brireno.pig.manage.biz.settlement.pigpenSelect;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenBuildingInteractor;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;

public class PigpenSelectPresenter extends AppBasePresenter<IPigpenSelectView> implements IPigpenSelectPresenter {
    private static final String TAG = "PigpenSelectPresenter";

    @Override
    public void queryBatchPigpenLayout(String batchId) {
        PigpenBuildingInteractor.QueryBatchPigpenLayoutDataLoader dataLoader=new PigpenBuildingInteractor.QueryBatchPigpenLayoutDataLoader();
        // loadData runs the loader with batchId, and the anonymous runnable's callbacks deliver
        // the outcome.
        loadData(new LoadDataRunnable<String,PigpenBuildingLayoutInfoDto>(this,dataLoader,batchId){
            @Override
            public void onSuccess(PigpenBuildingLayoutInfoDto dto) {
                super.onSuccess(dto);
                // The DTO is forwarded even when null; the view shows a message for that case.
                getView().setPigpenLayoutData(dto);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base handler, so the view gets no setPigpenLayoutData
                // call.
                super.onError(e);
            }
        });
    }
}
