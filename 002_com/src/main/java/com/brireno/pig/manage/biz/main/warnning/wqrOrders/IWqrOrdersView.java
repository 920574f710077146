/*
 * Callback through which the presenter hands the fetched per-status counts back to the screen for
 * display.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders;

import com.brireno.pig.manage.data.modelv1.UnConfirmEsignCount;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IWqrOrdersView extends IView {
    void setQueryUnConfirmEsignCountByBatchId(UnConfirmEsignCount data);
}
