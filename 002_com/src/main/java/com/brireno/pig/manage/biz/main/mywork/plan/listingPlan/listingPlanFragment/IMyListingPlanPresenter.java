/*
 * Presenter contract for the listing-plan summary; it takes the next-work-plan service query that
 * selects which plan to load.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listingPlanFragment;

import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyListingPlanPresenter extends IPresenter<IMyListingPlanView> {
    void getData(NextWorkPlanDetailServiceDto dto);
}
