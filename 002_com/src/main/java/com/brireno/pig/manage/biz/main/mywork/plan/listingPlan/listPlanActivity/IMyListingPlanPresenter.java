/*
 * Presenter contract for the listing-plan list screen; it takes one query object per request and
 * loads the matching plan rows.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listPlanActivity;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyListingPlanPresenter extends IPresenter<IMyListingPlanView> {
    void getData(CurrentContractsFarmernInfoDto dto);
}
