/*
 * Presenter for the add-pigpen screen. savePigpenData wraps the save loader and the given pen in a
 * LoadDataRunnable and passes it to loadData from the base presenter. When the load succeeds, the
 * base onSuccess runs first, and the returned string is then forwarded to the view's saveResult,
 * which closes the screen.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpen;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;

public class AddPigpenPresenter extends AppBasePresenter<IAddPigpenView> implements IAddPigpenPresenter {
    private static final String TAG = "AddPigpenPresenter";

    @Override
    public void savePigpenData(FarmerPigpenData model) {
        PigpenInteractior.SavePigpenDataLoader loader = new PigpenInteractior.SavePigpenDataLoader();
        LoadDataRunnable<FarmerPigpenData, String> loadDataRunnable = new LoadDataRunnable<FarmerPigpenData, String>(this, loader, model) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getView().saveResult(result);
            }
        };
        loadData(loadDataRunnable);
    }
}
