/*
 * Gives access to the death report review calls: a paged message list, a single report, rejecting
 * a report, cull report info and a switch flag keyed by cmpId. Unlike the other interactors here,
 * each method takes a String and passes it to ApiService unchanged, with no object2Json step, so
 * callers must supply the request already in the form the service expects. Each method returns the
 * ApiResult from execute. Each nested loader gets the implementation from
 * IDeathCheckInteractor.Factory.build() and returns only getData().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.DeathCullReportInfoModel;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportModel;
import com.brireno.pig.manage.data.modelv1.PageResult;

import java.io.IOException;

public class DeathCheckInteractorImpl extends AppBaseInteractor implements IDeathCheckInteractor {
    @Override
    public ApiResult<PageResult<FarmerEventDeathReportMessageModel>> queryDeathReportMessageImp(String request) throws IOException, BizException {
        return execute(ApiService.Factory.build().queryDeathReportMessageImp(request));
    }

    @Override
    public ApiResult<FarmerEventDeathReportModel> queryOneDeathReportServiceImpl(String request) throws IOException, BizException {
        return execute(ApiService.Factory.build().queryOneDeathReportServiceImpl(request));
    }

    @Override
    public ApiResult<Boolean> rejectDeathReportServiceImpl(String request) throws IOException, BizException {
        return execute(ApiService.Factory.build().rejectDeathReportServiceImpl(request));
    }

    @Override
    public ApiResult<DeathCullReportInfoModel> queryDeathCullReportInfoServiceImpl(String request) throws IOException, BizException {
        return execute(ApiService.Factory.build().queryDeathCullReportInfoServiceImpl(request));
    }

    /**
     * Takes cmpId instead of a request string and forwards it to the service as it is.
     */
    @Override
    public ApiResult<Boolean> queryDeathReportSwitchServiceImpl(String cmpId) throws IOException, BizException {
        return execute(ApiService.Factory.build().queryDeathReportSwitchServiceImpl(cmpId));
    }

    /**
     * The String argument, named id here, is passed straight through as the request.
     */
    public static class QueryOneDeathReportServiceImplLoader extends DataLoader<String, FarmerEventDeathReportModel, ApiResult<FarmerEventDeathReportModel>> {
        @Override
        public FarmerEventDeathReportModel loadDataFromNetwork(String id) throws Throwable {
            return IDeathCheckInteractor.Factory.build().queryOneDeathReportServiceImpl(id).getData();
        }
    }

    /**
     * Rejecting is a write, yet it runs through loadDataFromNetwork, not through saveDataToNetwork
     * as the save loaders in this package do.
     */
    public static class RejectDeathReportServiceImplLoader extends DataLoader<String, Boolean, ApiResult<Boolean>> {
        @Override
        public Boolean loadDataFromNetwork(String id) throws Throwable {
            return IDeathCheckInteractor.Factory.build().rejectDeathReportServiceImpl(id).getData();
        }
    }

    /**
     * Takes the paging request as a ready-made String, the same value that
     * queryDeathReportMessageImp forwards to ApiService.
     */
    public static class QueryDeathReportMessageImpLoader extends DataLoader<String, PageResult<FarmerEventDeathReportMessageModel>, ApiResult<PageResult<FarmerEventDeathReportMessageModel>>> {
        @Override
        public PageResult<FarmerEventDeathReportMessageModel> loadDataFromNetwork(String request) throws Throwable {
            return IDeathCheckInteractor.Factory.build().queryDeathReportMessageImp(request).getData();
        }
    }

    public static class QueryDeathCullReportInfoServiceImplLoader extends DataLoader<String, DeathCullReportInfoModel, ApiResult<DeathCullReportInfoModel>> {
        @Override
        public DeathCullReportInfoModel loadDataFromNetwork(String request) throws Throwable {
            return IDeathCheckInteractor.Factory.build().queryDeathCullReportInfoServiceImpl(request).getData();
        }
    }

    /**
     * The argument is the cmpId that queryDeathReportSwitchServiceImpl forwards; the loader
     * returns only the Boolean flag.
     */
    public static class QueryDeathReportSwitchServiceImplLoader extends DataLoader<String, Boolean, ApiResult<Boolean>> {
        @Override
        public Boolean loadDataFromNetwork(String cmpId) throws Throwable {
            return IDeathCheckInteractor.Factory.build().queryDeathReportSwitchServiceImpl(cmpId).getData();

        }
    }
}
