/*
 * Presenter for the building layout screen: queryFarmerPigpenLayout runs the farmer layout loader
 * through LoadDataRunnable and passes the result to the view, which decides whether it holds a
 * layout.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenBuildingInteractor;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;

public class PigpenTempPresenter extends AppBasePresenter<IPigpenTempView>
        implements IPigpenTempPresenter {
    private static final String TAG = "PigpenTempPresenter";

    @Override
    public void queryFarmerPigpenLayout(String uid) {
        LoadDataRunnable<String, PigpenBuildingLayoutInfoDto> r =
                new LoadDataRunnable<String, PigpenBuildingLayoutInfoDto>(this, new PigpenBuildingInteractor.QueryFarmerPigpenLayoutDataLoader(), uid) {
            @Override
            public void onSuccess(PigpenBuildingLayoutInfoDto data) {
                super.onSuccess(data);
                // The data may be null; setPigpenLayoutData checks for that and for a zero canvas
                // size.
                getView().setPigpenLayoutData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only the base handling and the view is not called, so on failure the
                // screen stays on the manual choice.
                super.onError(e);
            }
        };
        loadData(r);
    }
}
