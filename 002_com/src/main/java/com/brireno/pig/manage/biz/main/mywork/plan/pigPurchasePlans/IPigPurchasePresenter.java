/*
 * Presenter contract for the pig purchase screen: getData takes the request DTO and starts loading
 * current receives.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans;

import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigPurchasePresenter extends IPresenter<IPigPurchaseView> {
    void getData(NextWorkPlanDetailServiceDto nextWorkPlanDetailServiceDto);
}
