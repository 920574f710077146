/*
 * Saves an edited pen and reports back to the view. editPigpenFieldData wraps the data and a new
 * SavePigpenFieldDataLoader in a LoadDataRunnable and runs it through loadData.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpenField;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;

public class EditPigpenFieldPresenter extends AppBasePresenter<IEditPigpenFieldView> implements IEditPigpenFieldPresenter {
    private static final String TAG = "EditPigpenFieldPresenter";

    @Override
    public void editPigpenFieldData(FarmerPigpenFieldData fieldData) {
        PigpenInteractior.SavePigpenFieldDataLoader saveFiledDataLoader = new PigpenInteractior.SavePigpenFieldDataLoader();
        loadData(new LoadDataRunnable<FarmerPigpenFieldData, String>(this, saveFiledDataLoader, fieldData) {
            @Override
            public void onSuccess(String s) {
                // The base handling runs first, then the view gets the loader's string. Only a
                // successful load reaches editResult.
                super.onSuccess(s);
                getView().editResult(s);
            }
        });
    }
}
