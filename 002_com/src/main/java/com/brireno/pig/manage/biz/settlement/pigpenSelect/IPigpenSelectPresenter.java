/*
 * Declares the presenter contract for requesting a batch's building layout by batchId.
 */
package com.brireno.pig.manage.biz.settlement.pigpenSelect;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenSelectPresenter extends IPresenter<IPigpenSelectView> {

    void queryBatchPigpenLayout(String batchId);
}
