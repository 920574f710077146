/*
 * Presenter for the pigpen field-edit screen: each method wraps one interactor loader in a
 * LoadDataRunnable, hands it to loadData, and on success passes the result to the view. It offers
 * two independent requests: fetching a farmer's pigpen list by uid and saving a field layout.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenBuildingInteractor;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;

import java.util.List;

public class PigpenFieldEditPresenter extends AppBasePresenter<IPigpenFieldEditView>
        implements IPigpenFieldEditPresenter {
    private static final String TAG = "PigpenFieldEditPresenter";

    @Override
    public void loadPigpenListData(String uid) {
        // The anonymous subclass overrides only onSuccess, so failures get LoadDataRunnable's own
        // handling and the view is not told about them.
        LoadDataRunnable<String, List<FarmerPigpenListData>> r =
                new LoadDataRunnable<String, List<FarmerPigpenListData>>(this, new PigpenInteractior.PigpenListDataLoader(), uid) {
            @Override
            public void onSuccess(List<FarmerPigpenListData> pigpenListData) {
                // The base onSuccess runs first, and only then is the list pushed to the view.
                super.onSuccess(pigpenListData);
                getView().setPigpenListData(pigpenListData);
            }
        };
        loadData(r);
    }

    @Override
    public void savePigpenFieldLayoutBuilding(PigpenBuildingFieldLayoutInfoDto data) {

        LoadDataRunnable<PigpenBuildingFieldLayoutInfoDto, String> r =
                new LoadDataRunnable<PigpenBuildingFieldLayoutInfoDto, String>(this, new PigpenBuildingInteractor.SavePigpenFieldLayoutBuildingDataLoader(), data) {
            @Override
            public void onSuccess(String responseData) {
                super.onSuccess(responseData);
                // The response string from the save loader goes to the view unchanged.
                getView().savePigpenFieldLayoutBuilding(responseData);
            }
        };
        loadData(r);
    }
}
