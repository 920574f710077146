/*
 * Callback through which the presenter delivers a page of results to the Child2 screen. The shown
 * implementation treats null as empty.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f2;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.torradex.app.basic.androidboot.mvp.IView;

/**
 * IChild2View
 */
public interface IChild2View extends IView {
    void setQueryUnConfirmEsignByBatchId(PageResult<UnConfirmEsign> unConfirmEsignPageResult);

}
