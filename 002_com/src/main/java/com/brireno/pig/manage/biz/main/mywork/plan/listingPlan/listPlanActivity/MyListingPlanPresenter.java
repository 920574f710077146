/*
 * Runs the listing-plan detail query through the interactor's detail loader and forwards the paged
 * result to the view. getData wraps the loader and the query object in a LoadDataRunnable and
 * hands it to the base presenter's loadData. On success the result goes to the view after the base
 * success handling; on failure the view gets null first, then the base error handling runs.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listPlanActivity;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.ListingPlanInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.NextListingPlanDetailInfo;

public class MyListingPlanPresenter extends AppBasePresenter<IMyListingPlanView> implements IMyListingPlanPresenter {

    private static final String TAG = "MyListingPlanPresenter";

    @Override
    public void getData(CurrentContractsFarmernInfoDto dto) {
        ListingPlanInteractor.ListingPlanDetailDataLoader loader = new ListingPlanInteractor.ListingPlanDetailDataLoader();
        this.loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<NextListingPlanDetailInfo>>(this, loader, dto) {
            @Override
            public void onSuccess(PageResult<NextListingPlanDetailInfo> result) {
                super.onSuccess(result);
                getView().setData(result);
            }

            @Override
            public void onError(Throwable e) {
                // The activity treats null as no data: its spinners stop and the rows already
                // shown stay.
                getView().setData(null);
                super.onError(e);
            }
        });
    }
}
