/*
 * Callbacks the presenter uses to deliver batches, records and delete outcomes; setError signals
 * that a delete has finished, whether it succeeded or not.
 */
package com.brireno.pig.manage.biz.theBalance.balances;

import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IBalancesView extends IView {

	void setBatchs(List<BatchsWithStocktakingInfo> batchs);

	void setClouts(List<MClouts> cloutsList);
	void setError();
	void setDeleteMsg(String msg, String result);
}
