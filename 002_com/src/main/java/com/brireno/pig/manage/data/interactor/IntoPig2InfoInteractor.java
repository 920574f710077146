/*
 * Serves the screens for farmers receiving piglets: a paged farmer contact list, a pre-delivery
 * piglet check, and a query for batch managers. Each nested DataLoader gets an
 * IIntoPig2InfoInteractor from its Factory and calls one interactor method. That method serializes
 * the request with object2PostJson, calls the matching ApiService endpoint through execute, and
 * returns only the data part of the ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;

import java.io.IOException;
import java.util.List;

/**
 * 使用说明：进仔养户联系人信息各接口实现文件
 */
public class IntoPig2InfoInteractor extends AppBaseInteractor implements IIntoPig2InfoInteractor {
    /**
     * This nested class shares its simple name with the loader in IntentionFarmerInteractor, so
     * code using both must qualify it by its outer class. Its pages hold CurrentIntoPigFarmerInfo.
     */
    public static class IntentionFarmerDataLoader extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<CurrentIntoPigFarmerInfo>, ApiResult<String>> {

        @Override
        public PageResult<CurrentIntoPigFarmerInfo> loadDataFromNetwork(CurrentContractsFarmernInfoDto request) throws Throwable {
            return IIntoPig2InfoInteractor.Factory.build().getIntoPigFarmerInfoData(request);
        }
    }

    /**
     * The pre-delivery check is sent through loadDataFromNetwork, not a save method, so the
     * server's IntoPigCheckResult arrives as loaded data.
     */
    public static class SaveYoungPigCheckBeforeDataLoader extends DataLoader<IntoPigCheckReq, IntoPigCheckResult, ApiResult<IntoPigCheckResult>> {

        @Override
        public IntoPigCheckResult loadDataFromNetwork(IntoPigCheckReq request) throws Throwable {
            return IIntoPig2InfoInteractor.Factory.build().saveYoungPigCheckBefore(request);
        }
    }

    /**
     * Returns the manager list unwrapped. A missing data field gives null, not an empty list.
     */
    public static class QueryBatchManagersDataLoader extends DataLoader<BatchManagerQueryDto, List<MBatchManager>, ApiResult<List<MBatchManager>>> {

        @Override
        public List<MBatchManager> loadDataFromNetwork(BatchManagerQueryDto request) throws Throwable {
            return IIntoPig2InfoInteractor.Factory.build().queryBatchManagers(request);
        }
    }

    @Override
    public PageResult<CurrentIntoPigFarmerInfo> getIntoPigFarmerInfoData(CurrentContractsFarmernInfoDto request) throws IOException, BizException {
        // Calls getIntoFarmerInfoData and keeps only the page, dropping the response code and
        // message.
        ApiResult<PageResult<CurrentIntoPigFarmerInfo>> result = execute(ApiService.Factory.build().getIntoFarmerInfoData(object2PostJson(request)));
        return result.getData();
    }

    @Override
    public IntoPigCheckResult saveYoungPigCheckBefore(IntoPigCheckReq request) throws IOException, BizException {
        // The check result is read from the data field. Errors the server reports are left to
        // execute to handle.
        ApiResult<IntoPigCheckResult> result = execute(ApiService.Factory.build().saveYoungPigCheckBefore(object2PostJson(request)));
        return result.getData();
    }

    @Override
    public List<MBatchManager> queryBatchManagers(BatchManagerQueryDto request) throws IOException, BizException {
        ApiResult<List<MBatchManager>> result = execute(ApiService.Factory.build().queryBatchManagers(object2PostJson(request)));
        return result.getData();
    }
}
