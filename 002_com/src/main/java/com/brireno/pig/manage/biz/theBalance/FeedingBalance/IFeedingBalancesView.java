/*
 * Callbacks the presenter uses to give the feeding balance screen its loaded lists, save errors
 * and save success message.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance;

import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatch;
import com.brireno.pig.manage.data.modelv1.test.MBalance;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFeedingBalancesView extends IView {

    void initTagBatchs(List<MTagBatch> result);

    void initFeedBalance(List<MBalance> result);

    void setError(String info);

    void showUploadMsg(String msg);
}
