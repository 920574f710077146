/*
 * Runs the fragment's two requests through AppBasePresenter.loadData, each as a LoadDataRunnable
 * that pairs an interactor loader with its request. On success the base handling runs first, then
 * the result goes to the view. A page of immune records goes to setData, and a batch profile goes
 * to setFarmerInfoData.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BatchToFarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.MyWorkImmuneShowInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;

public class MyWorkImmuneShowFragmentPresenter extends AppBasePresenter<IMyWorkImmuneShowFragmentView> implements IMyWorkImmuneShowFragmentPresenter {
    private static final String TAG = "MyWorkImmuneShowFragmentPresenter";

    @Override
    public void loadData(CurrentContractsFarmernInfoDto model) {
        MyWorkImmuneShowInteractor.MyWorkImmune2InfoDataLoader dataLoader = new MyWorkImmuneShowInteractor.MyWorkImmune2InfoDataLoader();
        loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentImmunesItems2Info>>(this,dataLoader, model, false){
            @Override
            public void onSuccess(PageResult<CurrentImmunesItems2Info> pageResult) {
                // The base success handling runs before the page is handed to the view.
                super.onSuccess(pageResult);
                getView().setData(pageResult);
            }
        });
    }

    @Override
    public void getFarmerInfoData(BatchRequest batchRequest) {
        BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader dataLoader = new BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader();
        // The same pattern with the batch loader; the view opens the history screen from the
        // result.
        loadData(new LoadDataRunnable<BatchRequest, PorkerBatchProfilesExModel>(this,dataLoader, batchRequest, false){
            @Override
            public void onSuccess(PorkerBatchProfilesExModel porkerBatchProfilesExModel) {
                super.onSuccess(porkerBatchProfilesExModel);
                getView().setFarmerInfoData(porkerBatchProfilesExModel);
            }
        });

    }
}
