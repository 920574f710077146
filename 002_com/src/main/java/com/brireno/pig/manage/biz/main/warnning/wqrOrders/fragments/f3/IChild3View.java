/*
 * Callback through which the presenter delivers the PageResult of UnConfirmEsign records for
 * display.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f3;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IChild3View extends IView {
    void setQueryUnConfirmEsignByBatchId(PageResult<UnConfirmEsign> pageResult);
}
