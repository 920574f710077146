/*
 * Turns each view request into a background load: it pairs the request object with a data loader
 * from the matching interactor, wraps both in a LoadDataRunnable bound to this presenter, and
 * passes it to the inherited loadData. On success, the result goes straight to the matching view
 * callback: setData for sale-out pages and setFarmerInfoData for batch profiles. No failure
 * handling is overridden here.
 */
package com.brireno.pig.manage.activity.saleout2info;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BatchToFarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.SaleOut2InfoInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;

public class SaleOut2InfoPresenter extends AppBasePresenter<ISaleOut2InfoView> implements ISaleOut2InfoPresenter {

    private static final String TAG = "SaleOut2InfoPresenter";


    @Override
    public void getData(CurrentContractsFarmernInfoDto currentContractsFarmernInfoDto) {
        SaleOut2InfoInteractor.SaleOut2InfoDataLoader loader = new SaleOut2InfoInteractor.SaleOut2InfoDataLoader();
        LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentSaleOut2Info>> runnable =
                new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentSaleOut2Info>>(this, loader, currentContractsFarmernInfoDto, true) {
                    @Override
                    public void onSuccess(PageResult<CurrentSaleOut2Info> data) {
                        // super.onSuccess runs before the view callback, so the base handling of a
                        // result happens first.
                        super.onSuccess(data);
                        ISaleOut2InfoView view = getView();
                        view.setData(data);
                    }
                };
        loadData(runnable);
    }

    @Override
    public void getFarmerInfoData(BatchRequest batchRequest) {
        BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader loader = new BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader();
        LoadDataRunnable<BatchRequest, PorkerBatchProfilesExModel> runnable =
                new LoadDataRunnable<BatchRequest, PorkerBatchProfilesExModel>(this, loader, batchRequest, false) {
                    @Override
                    public void onSuccess(PorkerBatchProfilesExModel data) {
                        super.onSuccess(data);
                        ISaleOut2InfoView view = getView();
                        view.setFarmerInfoData(data);
                    }
                };
        loadData(runnable);
    }
}
