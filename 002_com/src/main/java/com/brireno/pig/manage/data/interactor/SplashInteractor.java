/*
 * Wraps two calls that each send a FuncDefineRequest holding only a function kind. One is a
 * version check that returns VersionData, and the other saves update or bug info and returns the
 * server's string. Each method builds the request, serializes it with object2Json, runs it through
 * execute and returns just the payload.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.VersionData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;

import java.io.IOException;

public class SplashInteractor extends AppBaseInteractor implements ISplashInteractor {

    private static final String TAG = "SplashInteractor";


    @Override
    public VersionData CheckUpdate(String EvpCode) throws IOException, BizException {
        FuncDefineRequest request = new FuncDefineRequest();
        // The kind is the fixed value "10" for every version check.
        request.setFuncKind("10");

        String req = object2Json(request);

        ApiResult<VersionData> result = execute(ApiService.Factory.build().getVesion(req));
        return result.getData();
    }

    @Override
    public String saveUpdateBUGInfo(String func) throws IOException, BizException {
        ApiService apiService = ApiService.Factory.build();
        FuncDefineRequest request = new FuncDefineRequest();
        String value = func;
        // Here the kind is taken unchanged from the caller's func argument.
        request.setFuncKind(value);

        ApiResult<String> result = execute(apiService.saveUpdateBUGInfo(object2Json(request)));
        return result.getData();
    }
}
