/*
 * Saves an edited pig house and reports back to the view. editPigpenData pairs the data with a new
 * SavePigpenDataLoader inside a LoadDataRunnable and runs it through loadData.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpen;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;

public class EditPigpenPresenter extends AppBasePresenter<IEditPigpenView> implements IEditPigpenPresenter {
    private static final String TAG = "EditPigpenPresenter";

    @Override
    public void editPigpenData(FarmerPigpenData pigpenData) {
        PigpenInteractior.SavePigpenDataLoader savePigpenDataLoader = new PigpenInteractior.SavePigpenDataLoader();
        loadData(new LoadDataRunnable<FarmerPigpenData, String>(this, savePigpenDataLoader, pigpenData) {
            @Override
            public void onSuccess(String s) {
                // The base handling runs first, then the view receives the loader's string result.
                // Only a successful load reaches editResult.
                super.onSuccess(s);
                getView().editResult(s);
            }
        });
    }
}
