/*
 * Wraps three stocktaking endpoints. Each interactor method turns its DTO into a post body with
 * object2PostJson, calls the matching ApiService method and passes the call to execute, which
 * returns an ApiResult or throws IOException or BizException. The nested loaders adapt these calls
 * to the DataLoader contract and reach the interactor through
 * IAddStocktakingInteractor.Factory.build(). The two read loaders unwrap getData(), while the save
 * loader returns the whole ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.addStocktaking.AddStocktakingDto;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailByEdit;
import com.brireno.pig.manage.data.modelv1.addStocktaking.MaterielDetailInfo;
import com.brireno.pig.manage.data.modelv1.addStocktaking.QueryStocktakingInfoDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;

import java.io.IOException;
import java.util.List;

public class AddStocktakingInteractor extends AppBaseInteractor implements IAddStocktakingInteractor {
    private static final String TAG = "AddStocktakingInteractor";

    @Override
    public ApiResult<MaterielDetailByEdit> getStocktakingInfo(QueryStocktakingInfoDto queryStocktakingInfoDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getMaterielDetailByEdit(object2PostJson(queryStocktakingInfoDto)));
    }

    @Override
    public ApiResult<List<MaterielDetailInfo>> getMaterielDetailInfo(DetailWithStocktakingDto detailWithStocktakingDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getMaterielDetailInfo(object2PostJson(detailWithStocktakingDto)));
    }

    @Override
    public ApiResult<String> saveStocktakingInfo(AddStocktakingDto addStocktakingDto) throws IOException, BizException {

        return execute(ApiService.Factory.build().saveStocktakingInfo(object2PostJson(addStocktakingDto)));
    }

    /**
     * Overrides only the network source. It returns the data inside the result, so a result with
     * no data yields null.
     */
    public static class StocktakingInfoDataLoader extends DataLoader<QueryStocktakingInfoDto, MaterielDetailByEdit, ApiResult<MaterielDetailByEdit>> {
        @Override
        public MaterielDetailByEdit loadDataFromNetwork(QueryStocktakingInfoDto queryStocktakingInfoDto) throws Throwable {
            return IAddStocktakingInteractor.Factory.build().getStocktakingInfo(queryStocktakingInfoDto).getData();
        }
    }

    /**
     * Same pattern as StocktakingInfoDataLoader, but it returns the material detail list for a
     * stocktaking DTO.
     */
    public static class MaterielDetailInfoDataLoader extends DataLoader<DetailWithStocktakingDto, List<MaterielDetailInfo>, ApiResult<List<MaterielDetailInfo>>> {
        @Override
        public List<MaterielDetailInfo> loadDataFromNetwork(DetailWithStocktakingDto detailWithStocktakingDto) throws Throwable {
            return IAddStocktakingInteractor.Factory.build().getMaterielDetailInfo(detailWithStocktakingDto).getData();
        }
    }

    /**
     * Saves rather than loads: it overrides saveDataToNetwork, with the DTO as its second type
     * parameter. It returns the full ApiResult rather than only its data, so the caller can read
     * the server's string reply.
     */
    public static class SaveStocktakingInfoLoader extends DataLoader<Void, AddStocktakingDto, ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(AddStocktakingDto addStocktakingDto) throws Throwable {
            return IAddStocktakingInteractor.Factory.build().saveStocktakingInfo(addStocktakingDto);
        }

    }
}
