/*
 * Loads the three selectable lists for the choice screen. Each request builds the matching
 * TagFarmersInteractor loader, wraps it with the request in a LoadDataRunnable bound to this
 * presenter, and runs it through loadData. On success, each request forwards the list to the
 * view's matching setter after the base handling. No override here calls the view on error.
 */
package com.brireno.pig.manage.biz.theBalance.farms;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.TagFarmersInteractor;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmer;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmerDto;
import com.brireno.pig.manage.data.modelv1.sell.SellClientListModel;
import com.brireno.pig.manage.data.modelv1.sell.SellClientRequest;

import java.util.List;

public class ChoiceFarmPresenter extends AppBasePresenter<IChoiceFarmView> implements IChoiceFarmPresenter{

    private static final String TAG = "ChoiceFarmPresenter";

    //获取养户列表
    @Override
    public void getTagFarmers(final MTagFarmerDto tagFarmerDto) {
        final TagFarmersInteractor.tagFarmersDataLoader dataLoader = new TagFarmersInteractor.tagFarmersDataLoader();
        loadData(new LoadDataRunnable<MTagFarmerDto, List<MTagFarmer>>(this, dataLoader, tagFarmerDto) {
            @Override
            public void onSuccess(List<MTagFarmer> mTagFarmers) {
                super.onSuccess(mTagFarmers);
                ChoiceFarmPresenter.this.getView().setTagFarmers(mTagFarmers);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });
    }

    @Override
    public void getClientData(final SellClientRequest request) {
        final TagFarmersInteractor.SellClientsDataLoader loader = new TagFarmersInteractor.SellClientsDataLoader();
        loadData(new LoadDataRunnable<SellClientRequest, List<SellClientListModel>>(this, loader, request){
            @Override
            public void onSuccess(List<SellClientListModel> models) {
                super.onSuccess(models);
                ChoiceFarmPresenter.this.getView().setClientData(models);
            }
        });

    }

    @Override
    public void getFarmerData(final SellClientRequest request) {
        final TagFarmersInteractor.SellFarmerDataLoader loader = new TagFarmersInteractor.SellFarmerDataLoader();
        loadData(new LoadDataRunnable<SellClientRequest, List<SellClientListModel>>(this, loader, request){
            @Override
            public void onSuccess(List<SellClientListModel> models) {
                super.onSuccess(models);
                ChoiceFarmPresenter.this.getView().setFarmData(models);
            }
        });

    }

}
