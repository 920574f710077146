/*
 * View contract the presenter calls to deliver loaded CurrentReceivesInfo for display.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPigPurchaseView extends IView {
    void setData(CurrentReceivesInfo data);
}
