/*
 * Sends death records and queries related data: saving a death record, getting a virtual number,
 * paged death details and plan data. Every method here posts its argument with object2PostJson
 * before calling execute. Saving also copies the record into IAppState. DeathDataLoader carries
 * that save through saveDataToNetwork, while the other three loaders read through
 * loadDataFromNetwork, and each reaches the implementation via IDeathInteractor.Factory.build().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.event.QueryDeathDetailRequest;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.utils.IAppState;

import java.io.IOException;

public class DeathInteractor extends AppBaseInteractor implements IDeathInteractor {

    @Override
    public ApiResult<String> saveDeathModel(DeathData model) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().saveDeathData(object2PostJson(model)));
        // The model is stored only after execute returns; if execute throws, the app state keeps
        // its previous death model. The object passed in is stored, with no copy made here.
        IAppState.Factory.build().setDeathModel(model);
        return result;
    }

    @Override
    public String virtualNumberModel(VirtualNumberData model) throws IOException, BizException {
        // Unwraps straight to the String data, so the ApiResult code is not available to the
        // caller.
        return execute(ApiService.Factory.build().virtualNumberData(object2PostJson(model))).getData();
    }

    @Override
    public ApiResult<PageResult<DeathDetailData>> getDeathDetailData(QueryDeathDetailRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().getDeathDetailData(object2PostJson(request)));
    }

    @Override
    public DeathPlanData loadPlanData(BatchRequest request) throws IOException, BizException {
        return execute(ApiService.Factory.build().loadPlanData(object2PostJson(request))).getData();
    }

    /**
     * Unwraps the page with getData(); getDeathDetailData itself returns the full result.
     */
    public static class DeathDetalDataLoader extends DataLoader<QueryDeathDetailRequest, PageResult<DeathDetailData>, ApiResult<String>> {
        @Override
        public PageResult<DeathDetailData> loadDataFromNetwork(QueryDeathDetailRequest request) throws Throwable {
            return IDeathInteractor.Factory.build().getDeathDetailData(request).getData();
        }
    }

    /**
     * Input type Void: the DeathData reaches this loader as the save argument, and its
     * ApiResult<String> is returned unchanged.
     */
    public static class DeathDataLoader extends DataLoader<Void, DeathData, ApiResult<String>> {
        @Override
        public ApiResult<String> saveDataToNetwork(DeathData o) throws Throwable {
            return IDeathInteractor.Factory.build().saveDeathModel(o);
        }

        @Override
        public int getOperType() {
            return 2;
        }

    }

    public static class VirtualNumberDataLoader extends DataLoader<VirtualNumberData, String, ApiResult<String>> {
        @Override
        public String loadDataFromNetwork(VirtualNumberData model) throws Throwable {
            return IDeathInteractor.Factory.build().virtualNumberModel(model);
        }
    }

    public static class LoadPlanDataLoader extends DataLoader<BatchRequest, DeathPlanData, ApiResult<DeathPlanData>> {
        @Override
        public DeathPlanData loadDataFromNetwork(BatchRequest batchRequest) throws Throwable {
            return IDeathInteractor.Factory.build().loadPlanData(batchRequest);
        }
    }
}
