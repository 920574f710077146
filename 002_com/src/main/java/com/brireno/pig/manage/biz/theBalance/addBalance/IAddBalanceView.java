/*
 * Declares what the add-balance presenter calls on its view: the loaded balance and tag-batch
 * lists, a success message and an error message.
 */
package com.brireno.pig.manage.biz.theBalance.addBalance;

import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IAddBalanceView extends IView {

    void initBalanceInfo(List<MBalance> mBalances);

    void initTagBatchs(List<MTagBatch> mTagBatchs);

    void showUploadMsg(String msg);

    void setError(String message);

}
