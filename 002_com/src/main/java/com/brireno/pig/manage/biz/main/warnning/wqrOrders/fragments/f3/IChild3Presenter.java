/*
 * Contract the fragment uses to ask for a page of UnConfirmEsign records matching a
 * UnConfirmEsignReq.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f3;

import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IChild3Presenter extends IPresenter<IChild3View> {
    void queryUnConfirmEsignByBatchId(UnConfirmEsignReq unConfirmEsignReq);
}
