/*
 * Fetches a building's field layout for a batch and passes it to the view.
 * queryBatchPigpenFieldLayout packs the two ids into JSON text and runs the building layout loader
 * through loadData. On success it forwards the element list to setPigpenFieldLayoutData; on
 * failure only the base handling runs, so this class shows nothing extra.
 */
package com.brireno.pig.manage.biz.settlement.pigpenFieldSelect;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenBuildingInteractor;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;

import java.util.List;

public class PigpenFieldSelectPresenter extends AppBasePresenter<IPigpenFieldSelectView> implements IPigpenFieldSelectPresenter {


    private static final String TAG = "PigpenFieldSelectPresenter";


    @Override
    public void queryBatchPigpenFieldLayout(String buildingId, String batchId) {
        // A null id is written as the text null inside the quotes.
        String param = "{\"buildingId\":\"" + buildingId + "\",\"batchId\":\"" + batchId + "\"}";
        PigpenBuildingInteractor.QueryBatchPigpenFieldLayoutDataLoader dataLoader = new PigpenBuildingInteractor.QueryBatchPigpenFieldLayoutDataLoader();
        loadData(new LoadDataRunnable<String, List<PigpenBuildingFieldLayoutElement>>(PigpenFieldSelectPresenter.this, dataLoader, param) {

            @Override
            public void onSuccess(List<PigpenBuildingFieldLayoutElement> layoutInfoDto) {
                super.onSuccess(layoutInfoDto);

                getView().setPigpenFieldLayoutData(layoutInfoDto);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
