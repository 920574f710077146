/*
 * Declares the check-related remote calls: detail info, paged detail lists for checks and immune
 * records, basic batch info, finishing a batch check, saving a check-pig record, and saving a
 * void-check result. Each returns the full ApiResult wrapper, and the list calls wrap a
 * PageResult. Each may throw IOException or BizException. Factory.build returns a new
 * CheckInteractor each time.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.InventoryInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QueryCheckDetailInfoRequest;
import com.brireno.pig.manage.data.modelv1.VoidCheckDialogResult;
import com.brireno.pig.manage.data.modelv1.check.CheckPigData;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ICheckInteractor extends IInteractor {


    ApiResult<InventoryInfoModel> getCheckDetailInfoData(QueryCheckDetailInfoRequest param) throws IOException, BizException;

    /**
     * The same QueryCheckDetailRequest type drives this call and getImmuneDetailData. Each returns
     * its own element type inside a PageResult.
     */
    ApiResult<PageResult<CheckDetailData>> getCheckDetailData(QueryCheckDetailRequest param) throws IOException, BizException;

    ApiResult<FarmerEventsInfo> getCheckBasicInfo(BatchRequest param) throws IOException, BizException;

    ApiResult<PageResult<ImmuneListInfoModel>> getImmuneDetailData(QueryCheckDetailRequest param) throws IOException, BizException;

    /**
     * Takes the same BatchRequest type as getCheckBasicInfo. The service's reply comes back as a
     * string inside the ApiResult.
     */
    ApiResult<String> checkBatchFinish(BatchRequest param) throws IOException, BizException;

    ApiResult<String> saveCheckPigInfo(CheckPigData param) throws IOException, BizException;

    ApiResult<String> saveVoidCheckResult(VoidCheckDialogResult param) throws IOException, BizException;

    class Factory {
        public static ICheckInteractor build() {
            // No instance is kept. Each caller gets its own CheckInteractor.
            return new CheckInteractor();
        }
    }
}
