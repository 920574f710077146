/*
 * Loads pages of list results and single batch profiles for DieOut2InfoActivity. Each successful
 * result goes straight to the view after the base handler runs. Failures have no handler in this
 * class and are left to the base runnable.
 */
package com.brireno.pig.manage.activity.dieout2info;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BatchToFarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.DieOutInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDieOut2Info;

public class DieOut2InfoPresenter extends AppBasePresenter<IDieOut2InfoView> implements IDieOut2InfoPresenter {

    private static final String TAG = "DieOut2InfoPresenter";

    @Override
    public void getData(final CurrentContractsFarmernInfoDto model) {
        DieOutInteractor.DieOut2InfoLoader loader = new DieOutInteractor.DieOut2InfoLoader();
        // The list query passes true as the runnable's last argument, while the profile lookup
        // passes false. setData appends whatever page arrives, so the caller decides when the list
        // is cleared.
        loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentDieOut2Info>>(this, loader, model, true) {
            @Override
            public void onSuccess(PageResult<CurrentDieOut2Info> result) {
                super.onSuccess(result);
                getView().setData(result);
            }
        });
    }

    @Override
    public void getFarmerInfoData(BatchRequest model) {
        BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader loader = new BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader();
        loadData(new LoadDataRunnable<BatchRequest, PorkerBatchProfilesExModel>(this, loader, model, false) {
            @Override
            public void onSuccess(PorkerBatchProfilesExModel result) {
                super.onSuccess(result);
                // The view opens the detail screen from this profile.
                getView().setFarmerInfoData(result);
            }
        });
    }

}
