/*
 * Serves three inspection queries keyed by a string: general inspection data, seedling data and
 * search results, each built from an ApiService call and run through the inherited execute. Three
 * DataLoader subclasses wrap them. Each creates a new interactor via the interface Factory and
 * returns only the ApiResult payload, so exceptions pass straight out of loadDataFromNetwork.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;

import java.io.IOException;

public class InpectionIteractor extends AppBaseInteractor implements IInpectionIteractor {

    @Override
    public ApiResult<InpectionData> getInpection(String data) throws IOException, BizException {
        return execute(ApiService.Factory.build().getInpectionData(data));
    }

    @Override
    public ApiResult<InpectionSeedlingData> getInpectionSeedling(String data) throws IOException, BizException {
        return execute(ApiService.Factory.build().getInpectionSeedlingData(data));
    }

    /**
     * Search shares the InpectionSeedlingData result type with getInpectionSeedling; only the
     * ApiService endpoint differs.
     */
    @Override
    public ApiResult<InpectionSeedlingData> getInpectionSearch(String data) throws IOException, BizException {
        return execute(ApiService.Factory.build().getInpectionSearchData(data));
    }

    public static class SearchDataLoader extends DataLoader<String, InpectionSeedlingData, Void> {
        @Override
        public InpectionSeedlingData loadDataFromNetwork(String data) throws Throwable {
            return IInpectionIteractor.Factory.build().getInpectionSearch(data).getData();
        }
    }

    public static class SeedlingDataLoader extends DataLoader<String, InpectionSeedlingData, Void> {
        @Override
        public InpectionSeedlingData loadDataFromNetwork(String data) throws Throwable {
            return IInpectionIteractor.Factory.build().getInpectionSeedling(data).getData();
        }
    }

    /**
     * Backs getInpection. Its generic parameters fix its input as String and its output as
     * InpectionData, with Void as the third type.
     */
    public static class statusDataLoader extends DataLoader<String, InpectionData, Void> {
        @Override
        public InpectionData loadDataFromNetwork(String data) throws Throwable {
            return IInpectionIteractor.Factory.build().getInpection(data).getData();
        }
    }
}
