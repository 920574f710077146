/*
 * Turns a farmer id into a detail request. The id is wrapped in a FarmerContractRequest, paired
 * with the interactor's detail loader and run through the base class loadData. Only on success is
 * the loaded record passed to the view's setData; this presenter adds no handling for any other
 * outcome.
 */
package com.brireno.pig.manage.biz.main.mywork.index.farmerInfo;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

public class FarmerInfoPresenter extends AppBasePresenter<IFarmerInfoView> implements IFarmerInfoPresenter {

    private static final String TAG = FarmerInfoPresenter.class.getSimpleName();

    @Override
    public void getFarmerInfoData(String farmerId) {
        FarmerContractRequest contractRequest = new FarmerContractRequest();
        contractRequest.setFarmerId(farmerId);
        FarmerInfoInteractor.FarmerDetailInfoDataLoader loader = new FarmerInfoInteractor.FarmerDetailInfoDataLoader();
        loadData(new LoadDataRunnable<FarmerContractRequest, FarmerInfoExData>(this, loader, contractRequest) {
            @Override
            public void onSuccess(FarmerInfoExData farmerInfoExData) {
                // The base success handling runs before the view is updated.
                super.onSuccess(farmerInfoExData);
                getView().setData(farmerInfoExData);
            }
        });
    }
}
