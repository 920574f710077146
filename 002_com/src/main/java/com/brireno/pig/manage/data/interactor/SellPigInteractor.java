/*
 * Reads the pig sales history and records a pig sale. loadHistorySellListData posts a
 * QueryCheckDetailRequest and yields a page of FarmerEventSalesExModel, which
 * HistorySellListLoader unwraps on the load path. saveSellPigData sends a SaveEventSalesDto, and
 * SellPigDataLoader passes its full ApiResult back on the save path. Both loaders obtain the
 * interactor from ISellPigInteractor.Factory.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;
import com.brireno.pig.manage.data.modelv1.sell.SaveEventSalesDto;

import java.io.IOException;

public class SellPigInteractor extends AppBaseInteractor implements ISellPigInteractor {


    @Override
    public ApiResult<PageResult<FarmerEventSalesExModel>> loadHistorySellListData(QueryCheckDetailRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getHistorySellListData(object2PostJson(request)));
    }

    @Override
    public ApiResult<String> saveSellPigData(SaveEventSalesDto dto) throws IOException, BizException {
        // Uses object2Json, whereas the history query above uses object2PostJson.
        return execute(ApiService.Factory.build().saveSellPigData(object2Json(dto)));
    }


    public static class HistorySellListLoader extends DataLoader<QueryCheckDetailRequest, PageResult<FarmerEventSalesExModel>, Void> {

        @Override
        public PageResult<FarmerEventSalesExModel> loadDataFromNetwork(QueryCheckDetailRequest request) throws Throwable {
            // Only the PageResult inside the envelope is returned to the loader's caller.
            return ISellPigInteractor.Factory.build().loadHistorySellListData(request).getData();
        }
    }


    public static class SellPigDataLoader extends DataLoader<Void, SaveEventSalesDto,ApiResult<String>>{



        @Override
        public ApiResult<String> saveDataToNetwork(SaveEventSalesDto saveEventSalesDto) throws Throwable {
            return ISellPigInteractor.Factory.build().saveSellPigData(saveEventSalesDto);
        }

        @Override
        public int getOperType(){
            // Overrides DataLoader's getOperType with the fixed value 5; no other loader in these
            // interactors overrides it.
            return 5;
        }
    }


}
