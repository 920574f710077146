/*
 * Declares the single request the purchase-plan detail screen makes: it hands over a filled query
 * so its presenter can load one page of results.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPpsecondPresenter extends IPresenter<IPpsecondView> {
    void getData(CurrentContractsFarmernInfoDto model);
}
