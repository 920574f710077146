/*
 * Each request builds an interactor data loader, wraps it with its argument in a LoadDataRunnable,
 * and hands that to loadData. On success, each result goes to the matching IPigpenEditView
 * callback. The view is reached only through getView() inside these callbacks.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenEdit;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.PigpenBuildingInteractor;
import com.brireno.pig.manage.data.interactor.PigpenInteractior;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;

import java.util.List;

public class PigpenEditPresenter extends AppBasePresenter<IPigpenEditView> implements IPigpenEditPresenter{

    private static final String TAG = "PigpenEditPresenter";


    @Override
    public void queryFarmerPigpenFieldLayout(String buildingId) {
        PigpenBuildingInteractor.QueryFarmerPigpenFieldLayoutDataLoader dataLoader = new PigpenBuildingInteractor.QueryFarmerPigpenFieldLayoutDataLoader();
        // The runnable is typed by input and result, here a building id in and a field-layout DTO
        // out; super.onSuccess runs before the view is updated.
        loadData(new LoadDataRunnable<String , PigpenBuildingFieldLayoutInfoDto>(this , dataLoader , buildingId){
            @Override
            public void onSuccess(PigpenBuildingFieldLayoutInfoDto data) {
                super.onSuccess(data);
                getView().setPigpenFieldLayoutData(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void loadPigpenListData(String farmerUid) {
        PigpenInteractior.PigpenListDataLoader dataLoader = new PigpenInteractior.PigpenListDataLoader();
        // An empty or null list is passed through unchanged; the view's setPigpenListData decides
        // how to handle it.
        loadData(new LoadDataRunnable<String , List<FarmerPigpenListData>>(this , dataLoader , farmerUid){
            @Override
            public void onSuccess(List<FarmerPigpenListData> data) {
                super.onSuccess(data);
                getView().setPigpenListData(data);
            }
        });
    }

    @Override
    public void savePigpenLayoutBuilding(PigpenBuildingLayoutInfoDto layoutInfoDto) {
        PigpenBuildingInteractor.SavePigpenLayoutBuildingDataLoader dataLoader = new PigpenBuildingInteractor.SavePigpenLayoutBuildingDataLoader();

        // The string the save returns is forwarded to the view, which reacts by switching to view
        // mode.
        loadData(new LoadDataRunnable<PigpenBuildingLayoutInfoDto , String>(this , dataLoader , layoutInfoDto){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                getView().savePigpenLayoutBuilding(data);
            }
        });
    }

}
