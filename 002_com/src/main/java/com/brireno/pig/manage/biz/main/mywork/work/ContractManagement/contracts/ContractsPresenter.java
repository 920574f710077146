/*
 * Loads the contract list for ContractsActivity. Each getData call builds a ContractDataLoader and
 * runs it through loadData with the caller's request object. A successful result is passed to the
 * view's setData.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.ContractInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

public class ContractsPresenter extends AppBasePresenter<IContractsView> implements IContractsPresenter {
    private static final String TAG = "ContractsPresenter";


    @Override
    public void getData(CurrentWorkDetailDto currentWorkDetailDto) {
        // A new loader is created for every request, so calls do not share loader state.
        ContractInteractor.ContractDataLoader dataLoader = new ContractInteractor.ContractDataLoader();
        loadData(new LoadDataRunnable<CurrentWorkDetailDto, CurrentContractsInfo>(this, dataLoader, currentWorkDetailDto) {
            @Override
            public void onSuccess(CurrentContractsInfo currentTestSample) {
                super.onSuccess(currentTestSample);
                // Calls the superclass's onSuccess first, then hands the result to the view, which
                // may receive null.
                getView().setData(currentTestSample);
            }

            @Override
            public void onError(Throwable e) {
                // Only the superclass handles errors; the view's setData is not called.
                super.onError(e);

            }
        });
    }
}
