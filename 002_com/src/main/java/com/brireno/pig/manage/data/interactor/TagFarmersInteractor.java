/*
 * Looks up tag farmers and the client and farmer lists used for selling. Each interactor method
 * posts its request with object2PostJson through execute and returns the ApiResult envelope. Each
 * of the three nested loaders builds an ITagFarmersInteractor from its factory on every call and
 * returns only the list from getData().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmer;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmerDto;
import com.brireno.pig.manage.data.modelv1.sell.SellClientListModel;
import com.brireno.pig.manage.data.modelv1.sell.SellClientRequest;

import java.io.IOException;
import java.util.List;

public class TagFarmersInteractor extends AppBaseInteractor implements ITagFarmersInteractor {


    @Override
    public ApiResult<List<MTagFarmer>> getTagFarmers(MTagFarmerDto tagFarmerDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getTagFarmers(object2PostJson(tagFarmerDto)));
    }

    @Override
    public ApiResult<List<SellClientListModel>> getClientData(SellClientRequest request) throws IOException,
            BizException {
        // getClientData and getFarmerData share the SellClientRequest input and the
        // SellClientListModel result type. Only the endpoint differs, so the same request object
        // can serve either list.
        return execute(ApiService.Factory.build().getClientData(object2PostJson(request)));
    }

    @Override
    public ApiResult<List<SellClientListModel>> getFarmerData(SellClientRequest request) throws IOException,
            BizException {
        return execute(ApiService.Factory.build().getFarmerData(object2PostJson(request)));
    }

    public static class tagFarmersDataLoader extends DataLoader<MTagFarmerDto, List<MTagFarmer>,
            ApiResult<List<MTagFarmer>>> {

        @Override
        public List<MTagFarmer> loadDataFromNetwork(MTagFarmerDto tagFarmerDto) throws Throwable {
            return ITagFarmersInteractor.Factory.build().getTagFarmers(tagFarmerDto).getData();
        }
    }

    /**
     * Loader for the client list. It has the same generic signature as SellFarmerDataLoader, so
     * the loader class chosen is what decides which endpoint is called.
     */
    public static class SellClientsDataLoader extends DataLoader<SellClientRequest, List<SellClientListModel>, ApiResult<List<SellClientListModel>>> {

        @Override
        public List<SellClientListModel> loadDataFromNetwork(SellClientRequest request) throws Throwable {
            return ITagFarmersInteractor.Factory.build().getClientData(request).getData();
        }
    }

    public static class SellFarmerDataLoader extends DataLoader<SellClientRequest, List<SellClientListModel>, ApiResult<List<SellClientListModel>>> {

        @Override
        public List<SellClientListModel> loadDataFromNetwork(SellClientRequest request) throws Throwable {
            // Farmer-list counterpart of the client loader; it calls getFarmerData.
            return ITagFarmersInteractor.Factory.build().getFarmerData(request).getData();
        }
    }
}
