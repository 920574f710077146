/*
 * Callback through which the presenter returns a page of results to the screen; a null page is
 * passed on failure.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPpsecondView extends IView {
    void setData(PageResult<NextPPSInfo> data);
}
