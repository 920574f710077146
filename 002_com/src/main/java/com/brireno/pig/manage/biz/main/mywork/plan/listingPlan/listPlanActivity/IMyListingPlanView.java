/*
 * View contract that the listing-plan list presenter calls back with each loaded page, or with
 * null when loading failed.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listPlanActivity;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyListingPlanView extends IView {
    void setData(PageResult result);
}
