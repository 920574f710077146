/*
 * Fetches a farmer's pigpen list with PigpenInteractior's loader through the base loadData, then
 * passes the outcome to the view: the list on success, or null on error so the view clears.
 */
package com.brireno.pig.manage.biz.pigpen;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;

import java.util.List;

public class PigpenListPresenter extends AppBasePresenter<IPigpenListView> implements IPigpenListPresenter {
    private static final String TAG = "PigpenListPresenter";

    @Override
    public void loadPigpenListData(String uid) {
        // A new loader is created on every call, including each reload triggered by the list
        // screen.
        PigpenInteractior.PigpenListDataLoader loader = new PigpenInteractior.PigpenListDataLoader();
        loadData(new LoadDataRunnable<String, List<FarmerPigpenListData>>(this, loader, uid) {
            @Override
            public void onSuccess(List<FarmerPigpenListData> result) {
                super.onSuccess(result);
                getView().setPigpenListData(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setPigpenListData(null);
            }
        });
    }
}
