/*
 * Declares the callbacks the presenter uses to push batch lists, record lists, delete results and
 * the end of a delete request back to the stocktaking screen.
 */
package com.brireno.pig.manage.biz.stocktaking.stocktakings;

import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IStocktakingsView extends IView{

    void setError();
    /**
     * position echoes the index that was passed with the delete request.
     */
    void setDeleteMsg(String msg, int position);

    void setBatchsWithStocktaking(List<BatchsWithStocktakingInfo> batchsesList);

    void setDetailWithStocktaking(List<DetailWithStocktakingInfo> StocktakingsList);
}
