/*
 * Fetches an inspection's details and its user info by string id, each through a fresh ApiService
 * call passed to the inherited execute. Two DataLoader subclasses expose these. Each builds a new
 * interactor via the interface Factory and returns only the payload of the ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionDetailsData;
import com.brireno.pig.manage.data.model.InpectionUserDetailsData;

import java.io.IOException;

public class InpectionDetailsIteractor extends AppBaseInteractor implements IInpectionDetailsIteractor {
    @Override
    public ApiResult<InpectionUserDetailsData> getInpectionUser(String id) throws IOException, BizException {
        return execute(ApiService.Factory.build().getInpectionUserInfo(id));
    }

    @Override
    public ApiResult<InpectionDetailsData> getInpectionDetails(String id) throws IOException, BizException {
        return execute(ApiService.Factory.build().getInpectionDetails(id));
    }

    /**
     * Loads the details payload for one id. The ApiResult wrapper is dropped, so callers get only
     * what getData returns.
     */
    public static class GetDetailsDataLoader extends DataLoader<String, InpectionDetailsData, Void> {
        @Override
        public InpectionDetailsData loadDataFromNetwork(String data) throws Throwable {
            return IInpectionDetailsIteractor.Factory.build().getInpectionDetails(data).getData();
        }
    }

    /**
     * Same pattern as GetDetailsDataLoader, but for the user info endpoint.
     */
    public static class GetUserInfoDataLoader extends DataLoader<String, InpectionUserDetailsData, Void> {
        @Override
        public InpectionUserDetailsData loadDataFromNetwork(String data) throws Throwable {
            return IInpectionDetailsIteractor.Factory.build().getInpectionUser(data).getData();
        }
    }
}
