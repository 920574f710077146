/*
 * Submits a SaveLaunchplanDto as a launch plan save. savePlanData posts the DTO through
 * object2PostJson and execute and returns the whole ApiResult<String>. The nested loader uses the
 * DataLoader save path, with the DTO type in the second generic slot and the result type in the
 * third.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.sell.SaveLaunchplanDto;

import java.io.IOException;

public class SaveSaveListPlanInteractor extends AppBaseInteractor implements ISaveListPlanInteractor {

    @Override
    public ApiResult<String> savePlanData(SaveLaunchplanDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().savePlanData(object2PostJson(dto)));
    }

    public static class SaveListPlanDataLoader extends DataLoader<Void, SaveLaunchplanDto,ApiResult<String>>{

        @Override
        public ApiResult<String> saveDataToNetwork(SaveLaunchplanDto saveLaunchplanDto) throws Throwable {
            // Returns the full ApiResult rather than getData(), unlike the list loaders, so the
            // caller gets the whole envelope.
            return ISaveListPlanInteractor.Factory.build().savePlanData(saveLaunchplanDto);
        }
    }
}
