/*
 * Callbacks through which WebViewActivityPresenterImpl delivers a work order result and a week
 * information result to the screen.
 */
package com.brireno.pig.manage.biz.webview.view;

import com.brireno.pig.manage.biz.salepigweight.bean.resp.RespWeekInfoBean;
import com.brireno.pig.manage.data.model.WorkOrderInfoBean;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IWebViewActivityView extends IView {
    void setWorkOrderInfo(WorkOrderInfoBean workOrderInfo);

    void setWeekInfo(RespWeekInfoBean response);
}
