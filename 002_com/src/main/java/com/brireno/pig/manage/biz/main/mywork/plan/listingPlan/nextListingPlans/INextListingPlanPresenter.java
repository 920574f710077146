/*
 * Presenter contract for the next listing plan screen: getData takes the request DTO and starts
 * loading the plan.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.nextListingPlans;

import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface INextListingPlanPresenter extends IPresenter<INextListingPlanView> {
    void getData(NextWorkPlanDetailServiceDto  nextWorkPlanDetailServiceDto);
}
