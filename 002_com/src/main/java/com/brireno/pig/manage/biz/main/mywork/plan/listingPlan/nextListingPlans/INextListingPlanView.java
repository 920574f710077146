/*
 * View contract the presenter calls to hand loaded NextLaunchPlanInfo back for display.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.nextListingPlans;

import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface INextListingPlanView extends IView {
    void setData(NextLaunchPlanInfo nextLaunchPlanInfo);
}
