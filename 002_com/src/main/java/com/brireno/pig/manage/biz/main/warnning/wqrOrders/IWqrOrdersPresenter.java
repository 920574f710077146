/*
 * Declares the one call the screen makes on its presenter: fetch per-status order counts for a
 * batch.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders;

import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWqrOrdersPresenter extends IPresenter<IWqrOrdersView>  {
    void queryUnConfirmEsignCountByBatchId(UnConfirmEsignReq req);

}
