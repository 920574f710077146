/*
 * Runs the drug screen's two requests through the base presenter's loadData: loading a batch's
 * drug records and saving the chosen ones, each with its own loader from DrugInfoInteractor. Each
 * callback runs the base handling first, then passes the outcome to the view. Loaded records go to
 * setData, a successful save to saveDataSuccess, and a failed save to setError so the view can
 * resubmit.
 */
package com.brireno.pig.manage.biz.parter.data.drug;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.DrugInfoInteractor;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsDTo;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;

import java.util.List;

public class DrugPresenter extends AppBasePresenter<IDrugView> implements IDrugPresenter {

    @Override
    public void getDrugInfoData(FarmerEventMedRecordsDTo dto) {
        DrugInfoInteractor.DrugInfoDataLoader loader = new DrugInfoInteractor.DrugInfoDataLoader();
        loadData(new LoadDataRunnable<FarmerEventMedRecordsDTo, List<FarmerEventMedRecordsExModel>>(this, loader, dto) {
            @Override
            public void onSuccess(List<FarmerEventMedRecordsExModel> data) {
                super.onSuccess(data);
                // The load defines no error override, so a failed load gets only the base handling
                // and the view's lists stay as they were.
                getView().setData(data);
            }
        });
    }

    @Override
    public void saveDrugInfo(FarmerEventMedRecordsDTo dto) {
        DrugInfoInteractor.SaveDrugInfoDataLoader loader = new DrugInfoInteractor.SaveDrugInfoDataLoader();
        loadData(new SaveDataRunnable<FarmerEventMedRecordsDTo, String>(this, loader, dto) {
            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                getView().saveDataSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Without this call the view's submit flag would stay cleared and every later save
                // would be blocked.
                getView().setError();
            }
        });
    }
}
