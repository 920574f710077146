/*
 * Declares the one query the Child2 list screen asks of its presenter.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f2;

import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * IChild2Presenter
 */
public interface IChild2Presenter extends IPresenter<IChild2View> {
    void queryUnConfirmEsignByBatchId(UnConfirmEsignReq param);
}
