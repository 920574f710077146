/*
 * Loads the contract list for a batch query through the contracts data loader and passes the
 * result to the view. Only success is overridden here; errors fall to LoadDataRunnable's own
 * handling, with no view callback made in this class.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.ContractsListInfoInteractor;
import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;

import java.util.List;

public class PactListInfoPresenter extends AppBasePresenter<IPactListInfoView> implements IPactListInfoPresenter {
    private static final String TAG = "PactListInfoPresenter";

    @Override
    public void getContractsListInfo(QueryBatchsRequest request) {
        ContractsListInfoInteractor.ContractListDataLoader dataLoader = new ContractsListInfoInteractor.ContractListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<ContractsExModel>>(this, dataLoader, request) {
            @Override
            public void onSuccess(List<ContractsExModel> contractsExModels) {
                // The base success handling runs before the view receives the list.
                super.onSuccess(contractsExModels);
                getView().setData(contractsExModels);
            }
        });
    }
}
