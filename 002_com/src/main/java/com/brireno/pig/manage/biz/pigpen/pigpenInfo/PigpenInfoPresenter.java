/*
 * Sends a pigpen delete through the pigpen save loader, with a record the activity has already
 * marked "delete". When the loader succeeds, the returned string is forwarded to the view's
 * deleteResult.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenInfo;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;

public class PigpenInfoPresenter extends AppBasePresenter<IPigpenInfoView> implements IPigpenInfoPresenter {
    private static final String TAG = "PigpenInfoPresenter";

    @Override
    public void deletePigpenData(FarmerPigpenData data) {
        PigpenInteractior.SavePigpenDataLoader loader = new PigpenInteractior.SavePigpenDataLoader();
        // The runnable ties this presenter, the loader and the record together; loadData runs it
        // and reports the String result to onSuccess.
        loadData(new LoadDataRunnable<FarmerPigpenData, String>(this, loader, data) {

            @Override
            public void onSuccess(String result) {
                // The base success handling runs before the view is told, since the view then
                // closes the screen.
                super.onSuccess(result);
                getView().deleteResult(result);
            }
        });
    }
}
