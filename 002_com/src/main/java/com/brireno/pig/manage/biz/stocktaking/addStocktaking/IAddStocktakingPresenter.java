/*
 * Operations the add-stocktaking screen asks of its presenter: load a saved record, load a batch's
 * materials, and save a record.
 */
package com.brireno.pig.manage.biz.stocktaking.addStocktaking;

import com.brireno.pig.manage.data.modelv1.addStocktaking.AddStocktakingDto;
import com.brireno.pig.manage.data.modelv1.addStocktaking.QueryStocktakingInfoDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddStocktakingPresenter extends IPresenter<IAddStocktakingView> {
    void loadStocktakingInfo(QueryStocktakingInfoDto queryStocktakingInfoDto);
    void loadMaterielDetailInfo(DetailWithStocktakingDto queryInfoDto);
    /**
     * Results come back through IAddStocktakingView.
     */
    void uploadStocktakingInfo(AddStocktakingDto addStocktakingDto);
}
