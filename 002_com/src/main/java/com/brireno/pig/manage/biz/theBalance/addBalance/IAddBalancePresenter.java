/*
 * Declares the add-balance presenter's operations: loading tag batches and balance records, saving
 * a balance after its files are uploaded, and copying stored file URIs into a DTO.
 */
package com.brireno.pig.manage.biz.theBalance.addBalance;

import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagBatchDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddBalancePresenter extends IPresenter<IAddBalanceView> {
    void loadTagBatchs(MTagBatchDto mTagBatchDto);

    void loadBalanceInfo(DetailWithStocktakingDto detailWithStocktakingDto);

    void saveBalanceInfo(MBalanceInfoDto mBalanceInfoDto);

    void setFileUri(MBalanceInfoDto mBalanceInfoDto);
}
