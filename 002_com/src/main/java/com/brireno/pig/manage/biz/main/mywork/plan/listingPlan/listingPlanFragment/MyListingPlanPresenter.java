/*
 * Loads the next launch plan for a fragment-side query and hands it to the view. getData builds a
 * ListingPlanDataLoader, wraps it with the query in a LoadDataRunnable and passes that to the base
 * presenter's loadData. Success forwards the result after the base success handling; failure first
 * sends null to the view, then runs the base error handling.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listingPlanFragment;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.ListingPlanInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;

public class MyListingPlanPresenter extends AppBasePresenter<IMyListingPlanView> implements IMyListingPlanPresenter {

    private static final String TAG = "MyListingPlanPresenter";

    @Override
    public void getData(NextWorkPlanDetailServiceDto dto) {
        ListingPlanInteractor.ListingPlanDataLoader loader = new ListingPlanInteractor.ListingPlanDataLoader();
        this.loadData(new LoadDataRunnable<NextWorkPlanDetailServiceDto, NextLaunchPlanInfo>(this, loader, dto) {
            @Override
            public void onSuccess(NextLaunchPlanInfo result) {
                super.onSuccess(result);
                getView().setData(result);
            }

            @Override
            public void onError(Throwable e) {
                // Null tells the view that the load ended without a plan.
                getView().setData(null);
                super.onError(e);
            }
        });
    }
}
