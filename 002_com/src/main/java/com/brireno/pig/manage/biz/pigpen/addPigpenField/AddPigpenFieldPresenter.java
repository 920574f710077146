/*
 * Presenter for the add-field screen with two independent requests, each wrapped in a
 * LoadDataRunnable and started through the base presenter's loadData. loadPigpenListData fetches
 * the farmer's pigpens by farmer id and forwards the list to setPigpenListData.
 * savePigpenFieldData sends the field batch and forwards the returned string to saveResult.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpenField;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;

import java.util.List;

public class AddPigpenFieldPresenter extends AppBasePresenter<IAddPigpenFieldView> implements IAddPigpenFieldPresenter {
    private static final String TAG = "AddPigpenFieldPresenter";

    @Override
    public void loadPigpenListData(String farmerId) {

        PigpenInteractior.PigpenListDataLoader loader = new PigpenInteractior.PigpenListDataLoader();
        LoadDataRunnable<String, List<FarmerPigpenListData>> loadDataRunnable = new LoadDataRunnable<String, List<FarmerPigpenListData>>(this, loader, farmerId) {
            @Override
            public void onSuccess(List<FarmerPigpenListData> result) {
                // The base success handling runs before the list is pushed to the view, here and
                // in the save callback below.
                super.onSuccess(result);
                getView().setPigpenListData(result);
            }
        };
        loadData(loadDataRunnable);
    }

    @Override
    public void savePigpenFieldData(FarmerPigpenFieldData model) {
        // A fresh loader and runnable are built on every call, and nothing in this presenter holds
        // state between saves.
        PigpenInteractior.SavePigpenFieldDataLoader loader = new PigpenInteractior.SavePigpenFieldDataLoader();
        LoadDataRunnable<FarmerPigpenFieldData, String> loadDataRunnable = new LoadDataRunnable<FarmerPigpenFieldData, String>(this, loader, model) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getView().saveResult(result);
            }
        };
        loadData(loadDataRunnable);
    }
}
