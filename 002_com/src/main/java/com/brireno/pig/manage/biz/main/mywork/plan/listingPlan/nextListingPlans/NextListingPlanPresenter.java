/*
 * Loads the next listing plan for the activity. getData wraps the request DTO and a new
 * ListingDataLoader in a LoadDataRunnable and hands it to the base class's loadData. The result is
 * forwarded to the view.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.nextListingPlans;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.ListingInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;

public class NextListingPlanPresenter extends AppBasePresenter<INextListingPlanView> implements INextListingPlanPresenter {
    private static final String TAG = "NextListingPlanPresenter";
    public NextListingPlanPresenter() {
    }

    @Override
    public void getData(NextWorkPlanDetailServiceDto  nextWorkPlanDetailServiceDto) {
        ListingInteractor.ListingDataLoader iDataLoader = new ListingInteractor.ListingDataLoader();
        loadData(new LoadDataRunnable<NextWorkPlanDetailServiceDto,NextLaunchPlanInfo>(this,iDataLoader,nextWorkPlanDetailServiceDto){

            @Override
            public void onSuccess(NextLaunchPlanInfo data) {
                super.onSuccess(data);
                // Runs after the base success handling and passes the loaded plan to the view's
                // setData.
                getView().setData(data);
            }

            @Override
            public void onError(Throwable e) {
                // Only the base handling runs on error; the view's setData is not called, so
                // nothing is added to the list.
                super.onError(e);
            }
        });
    }
}
