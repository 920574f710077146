/*
 * View contract that receives the loaded next launch plan, or null when loading failed.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listingPlanFragment;

import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyListingPlanView extends IView {
    void setData(NextLaunchPlanInfo result);
}
