/*
 * Declares the call that submits a SaveLaunchplanDto and gets back a string-typed ApiResult, with
 * a Factory whose build() hands out a new SaveSaveListPlanInteractor on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.sell.SaveLaunchplanDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ISaveListPlanInteractor extends IInteractor {

    ApiResult<String> savePlanData(SaveLaunchplanDto data) throws IOException, BizException;

    class Factory {
        public static ISaveListPlanInteractor build() {
            return new SaveSaveListPlanInteractor();
        }
    }
}
