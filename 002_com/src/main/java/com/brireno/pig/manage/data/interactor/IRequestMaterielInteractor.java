/*
 * Declares material-request operations: five lookups that each take a BaseRequest, covering immune
 * types, three material lists and a farmer's batches, plus a save that takes a MaterielsRequest.
 * Each result is wrapped in ApiResult and each call can throw IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.BatchAndFodderListModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IRequestMaterielInteractor extends IInteractor{
    ApiResult<List<DataDefineData>> getImmuneTypeListRequest(BaseRequest request) throws IOException, BizException;
    /**
     * This method and the next two share the BatchAndFodderListModel result type, so callers can
     * handle all three results with the same code.
     */
    ApiResult<BatchAndFodderListModel> getFeedListRequest(BaseRequest request) throws IOException, BizException;//查询饲料
    ApiResult<BatchAndFodderListModel> getDrugListRequest(BaseRequest request) throws IOException, BizException;//查询药品
    ApiResult<BatchAndFodderListModel> getImmuneListRequest(BaseRequest request) throws IOException, BizException;//查询疫苗
    ApiResult<List<PorkerBatchProfilesExModel>> getFarmerIdByBatchListRequest(BaseRequest request) throws IOException, BizException;//新增保存栏舍查询
    ApiResult<String> saveFeedInfoRequest(MaterielsRequest request) throws IOException, BizException;// 保存用料申请
    class Factory{
        public static IRequestMaterielInteractor build(){
            // Returns a new RequestMaterielInteractor on each call.
            return new RequestMaterielInteractor();
        }

    }

}
