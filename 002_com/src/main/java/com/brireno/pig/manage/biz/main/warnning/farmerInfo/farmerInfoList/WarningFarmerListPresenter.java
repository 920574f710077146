/*
 * Loads one page of farmer entries by running getFarmerInfoLoader with the query through the base
 * presenter's loadData, and passes the result or a null list to the view.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo.farmerInfoList;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;

import java.util.List;

public class WarningFarmerListPresenter extends AppBasePresenter<IWarningFarmerListView> implements IWarningFarmerListPresenter {
    private static final String TAG = "WarningFarmerListPresenter";


    @Override
    public void LoadFarmerInfo(FarmerEventAlertDto dto) {
        WarningInteractor.getFarmerInfoLoader loader = new WarningInteractor.getFarmerInfoLoader();
        
        loadData(new LoadDataRunnable<FarmerEventAlertDto, List<WarningFarmerInfoDto>>(this,loader,dto,false){
            @Override
            public void onSuccess(List<WarningFarmerInfoDto> data) {
                super.onSuccess(data);
                getView().setFarmerInfo(data);
            }

            @Override
            public void onError(Throwable e) {
                // The view is told first, with null, so it stops its refresh indicator and shows
                // the no-more-data message; then the base error handling runs.
                getView().setFarmerInfo(null);
                super.onError(e);
            }
        });
    }
}
