/*
 * Fetches the alert count for a farmer event request. alertCount serializes the DTO with
 * object2Json, runs the call through execute and returns only the data from the result.
 * AlertCountLoader exposes this as the network source of a DataLoader.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.AlertCountResponse;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;

import java.io.IOException;

public class AlertInteractor extends AppBaseInteractor {

    public AlertCountResponse alertCount(FarmerEventAlertDto requestDto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getAlertCount(object2Json(requestDto))).getData();
    }

    /**
     * Creates a new AlertInteractor on each load instead of using a factory.
     */
    public static class AlertCountLoader extends DataLoader<FarmerEventAlertDto, AlertCountResponse, ApiResult<String>> {

        @Override
        public AlertCountResponse loadDataFromNetwork(FarmerEventAlertDto farmerEventAlertDto) throws Throwable {
            return new AlertInteractor().alertCount(farmerEventAlertDto);
        }
    }
}
