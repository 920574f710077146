/*
 * Declares the three stocktaking calls: fetch the materiel detail list for a stocktaking, load one
 * stocktaking for editing, and save a stocktaking. Each returns the full ApiResult wrapper, not
 * just its payload, and may throw IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.addStocktaking.AddStocktakingDto;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEdit;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.brireno.pig.manage.data.modelv1.addStocktaking.QueryStocktakingInfoDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IAddStocktakingInteractor extends IInteractor {

    ApiResult<List<MaterielDetailInfo>> getMaterielDetailInfo(DetailWithStocktakingDto param) throws IOException, BizException;

    ApiResult<MaterielDetailByEdit> getStocktakingInfo(QueryStocktakingInfoDto param) throws IOException, BizException;

    ApiResult<String> saveStocktakingInfo(AddStocktakingDto param) throws IOException, BizException;


    /**
     * Each call to build returns a new AddStocktakingInteractor. No instance is cached or shared
     * between callers.
     */
    class Factory {
        public static IAddStocktakingInteractor build() {
            return new AddStocktakingInteractor();
        }
    }
}
