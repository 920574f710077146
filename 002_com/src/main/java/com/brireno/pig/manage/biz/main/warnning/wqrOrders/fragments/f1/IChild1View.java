/*
 * Callback through which the presenter delivers a page of results to the Child1 screen. The shown
 * implementation treats null as empty.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f1;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.torradex.app.basic.androidboot.mvp.IView;

/**
 * IChild1View
 */
public interface IChild1View extends IView {
    void setQueryUnConfirmEsignByBatchId(PageResult<UnConfirmEsign> unConfirmEsignPageResult);

}
