/*
 * Turns the farmer list screen's two requests into data loads. Each method builds its interactor's
 * loader and passes it, with the request, to loadData inside a LoadDataRunnable; on success the
 * result goes straight to the matching view callback. Neither method keeps state, so each call
 * starts a separate load.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig.IntoPig2Info;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BatchToFarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.IntoPig2InfoInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;

public class IntoPig2InfoPresenter extends AppBasePresenter<IIntoPig2InfoView> implements IIntoPig2InfoPresenter  {
    private static final String TAG = "IntoPig2InfoPresenter";


    @Override
    public void getData(CurrentContractsFarmernInfoDto dto) {
        IntoPig2InfoInteractor.IntentionFarmerDataLoader loader =
                new IntoPig2InfoInteractor.IntentionFarmerDataLoader();
        loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentIntoPigFarmerInfo>>(this,loader,dto,false) {
            @Override
            public void onSuccess(PageResult<CurrentIntoPigFarmerInfo> result) {
                // The base success handler runs first, then the page goes to setData, which
                // appends it to the list.
                super.onSuccess(result);
                getView().setData(result);
            }
        });
    }

    @Override
    public void getFarmerInfoData(BatchRequest request) {
        BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader dataLoader = new BatchToFarmerInfoInteractor.BatchToFarmerInfoDataLoader();
        loadData(new LoadDataRunnable<BatchRequest,PorkerBatchProfilesExModel>(this,dataLoader,request,false){
            @Override
            public void onSuccess(PorkerBatchProfilesExModel result) {
                super.onSuccess(result);
                // The profile goes to setFarmerInfoData, which builds the detail screen's extras
                // from it and opens that screen.
                getView().setFarmerInfoData(result);
            }
        });
    }
}
