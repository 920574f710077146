/*
 * Lists the requests the balances screen can make: load a contract's batches, load one batch's
 * records, and delete a record, with results returned through IBalancesView.
 */
package com.brireno.pig.manage.biz.theBalance.balances;

import com.brireno.pig.manage.data.modelv1.myBalances.MCloutsDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IBalancesPresenter extends IPresenter<IBalancesView> {
	void getBatchs(BatchsWithStocktakingDto dto);

	void getClouts(MCloutsDto dto);
	void deleteBalanceById(DeleteStocktakingDto dto, String requestId);
}
