/*
 * Loads the farmer summary for a query DTO and forwards the result to the attached view. A new
 * loader is created per call and wrapped in a LoadDataRunnable that the base class's loadData
 * runs.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkFarmerListInterceptor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

public class WorkFarmerListPresenter extends AppBasePresenter<IWorkFarmerListView> implements IWorkFarmerListPresenter {
    private final static String TAG = WorkFarmerListPresenter.class.getSimpleName();
    @Override
    public void getWorkFarmerListData(CurrentWorkDetailDto dto) {
        MyWorkFarmerListInterceptor.MyWorkFarmerListLoader loader = new MyWorkFarmerListInterceptor.MyWorkFarmerListLoader();
        loadData(new LoadDataRunnable<CurrentWorkDetailDto, CurrentFarmersInfo>(WorkFarmerListPresenter.this, loader, dto, false) {
            @Override
            public void onSuccess(CurrentFarmersInfo currentFarmersInfo) {
                super.onSuccess(currentFarmersInfo);
                // The base onSuccess runs first, then the data goes to the view. A null result is
                // passed through as is, and setWorkFarmerListData handles that by showing an empty
                // list.
                getView().setWorkFarmerListData(currentFarmersInfo);
            }
        });
    }


}
