/*
 * Sends a field entry delete to the backend through the pigpen save loader. On success, it passes
 * the returned string to the view. The caller builds the record with status "delete", so this
 * class only wires the loader, the record and the callback together.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenFieldInfo;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;

public class PigpenFieldInfoPresenter extends AppBasePresenter<IPigpenFieldInfoView> implements IPigpenFieldInfoPresenter {
    private static final String TAG = "PigpenFieldInfoPresenter";

    @Override
    public void deletePigpenFieldData(FarmerPigpenFieldData data) {
        PigpenInteractior.SavePigpenFieldDataLoader loader = new PigpenInteractior.SavePigpenFieldDataLoader();
        // The runnable is handed the presenter, the loader and the record; loadData runs it, and
        // onSuccess receives the loader's String result.
        loadData(new LoadDataRunnable<FarmerPigpenFieldData, String>(this, loader, data) {
            @Override
            public void onSuccess(String result) {
                // super.onSuccess runs first so the base class handling happens before the view
                // reacts, which here means before the view closes.
                super.onSuccess(result);
                getView().deleteResult(result);
            }
        });
    }
}
