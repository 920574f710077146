/*
 * Declares the requests the stocktaking screen sends to its presenter: load a contract's batches,
 * load one batch's stocktaking records, and delete a record.
 */
package com.brireno.pig.manage.biz.stocktaking.stocktakings;

import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IStocktakingsPresenter extends IPresenter< IStocktakingsView>{
    void getBatchsWithStocktaking(BatchsWithStocktakingDto batchsWithStocktakingDto);


    void getDetailWithStocktaking(DetailWithStocktakingDto detailWithStocktakingDto);


    /**
     * position is the record's index in the list, handed back to the view so it can remove that
     * row once the delete succeeds.
     */
    void deleteStocktakingById(DeleteStocktakingDto deleteStocktakingDto,int position);
}
