/*
 * Declares the death-report checking operations: a switch query, a paged message list, cull report
 * info, a single report lookup and a rejection. Each operation takes one string and returns its
 * result inside an ApiResult. Factory.build creates a new DeathCheckInteractorImpl for each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.DeathCullReportInfoModel;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

import retrofit2.http.Query;

public interface IDeathCheckInteractor extends IInteractor {
    class Factory {
        public static IDeathCheckInteractor build() {
            return new DeathCheckInteractorImpl();
        }
    }

    /**
     * This is the only method here whose string parameter carries no annotation, and it answers a
     * Boolean switch value.
     */
    ApiResult<Boolean> queryDeathReportSwitchServiceImpl(String s) throws IOException,
            BizException;

    ApiResult<PageResult<FarmerEventDeathReportMessageModel>> queryDeathReportMessageImp
            (@Query("data") String s) throws IOException,
            BizException;

    ApiResult<DeathCullReportInfoModel> queryDeathCullReportInfoServiceImpl(@Query("data") String s) throws IOException,
            BizException;

    ApiResult<FarmerEventDeathReportModel> queryOneDeathReportServiceImpl(@Query("data") String s) throws IOException,
            BizException;

    /**
     * Rejection answers ApiResult<Boolean>, the same shape as the switch query.
     */
    ApiResult<Boolean> rejectDeathReportServiceImpl(@Query("data") String s) throws IOException,
            BizException;
}
