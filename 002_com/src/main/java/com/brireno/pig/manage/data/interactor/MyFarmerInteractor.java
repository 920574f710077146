/*
 * Fetches a farmer's information by phone number from the remote API. It then stores the result
 * both in the local database and in shared app state. MyFarmerInfoLoader supplies only the network
 * hook and passes its String parameter to the interactor from IMyFarmerInteractor.Factory.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.MyFarmInfoRequest;
import com.brireno.pig.manage.data.model.MyFarmerInfo;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;

public class MyFarmerInteractor extends AppBaseInteractor implements IMyFarmerInteractor {

    public static class MyFarmerInfoLoader extends DataLoader<String, MyFarmerInfo, ApiResult<String>> {
        @Override
        public MyFarmerInfo loadDataFromNetwork(String param) throws Throwable {
            return IMyFarmerInteractor.Factory.build().getMyFarmerInfo(param);
        }
    }
    @Override
    public MyFarmerInfo getMyFarmerInfo(String id) throws BizException, IOException {
        MyFarmInfoRequest request = new MyFarmInfoRequest();
        // The id argument is sent as the phone number field of the request.
        request.setPhoneNum(id);

        MyFarmerInfo myFarmerInfo = execute(ApiService.Factory.build().getMyFarmerInfoList(
                object2Json(request)
        )).getData();

        // Runs only after execute returns, so if execute throws IOException or BizException,
        // neither the database nor IAppState is touched.
        IDBHelper dbHelper = Helpers.dBHelper();
        dbHelper.putEntity(myFarmerInfo);


        IAppState state = IAppState.Factory.build();
        state.setMyFarmerInfo(myFarmerInfo);
        return myFarmerInfo;
    }
}
