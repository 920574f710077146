/*
 * Loads a farmer's contracts in the background through LoadDataRunnable, then passes a successful
 * result to the view's setContractsList.
 */
package com.brireno.pig.manage.biz.main.warnning.careFarmer;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;

import java.util.List;

public class ShowFarmerPresenter extends AppBasePresenter<IShowFarmerView> implements IShowFarmerPresenter {
    private static final String TAG = "ShowFarmerPresenter";

    @Override
    public void loadContractList(FarmerContractListRequest farmerContractListRequest) {
        FarmerInfoInteractor.FarmerContractListLoader farmerContractListLoader = new FarmerInfoInteractor.FarmerContractListLoader();
        LoadDataRunnable loadDataRunnable = new LoadDataRunnable<FarmerContractListRequest, List<ContractsModel>>(this, farmerContractListLoader, farmerContractListRequest) {
            @Override
            public void onSuccess(List<ContractsModel> data) {
                // The base success handling runs before the view is told. Failures fall to
                // LoadDataRunnable's default handling, because only onSuccess is overridden.
                super.onSuccess(data);
                getView().setContractsList(data);
            }
        };
        loadData(loadDataRunnable);
    }

}
