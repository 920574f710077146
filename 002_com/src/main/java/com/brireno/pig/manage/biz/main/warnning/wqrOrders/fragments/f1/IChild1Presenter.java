/*
 * Declares the one query the Child1 list screen asks of its presenter.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f1;

import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * IChild1Presenter
 */
public interface IChild1Presenter extends IPresenter<IChild1View> {
    void queryUnConfirmEsignByBatchId(UnConfirmEsignReq param);
}
