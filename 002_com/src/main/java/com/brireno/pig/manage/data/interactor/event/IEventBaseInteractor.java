/*
 * Declares the batch and event operations, each returning the server's ApiResult wrapper and
 * failing with IOException or BizException. It also supplies a Factory that hands out the
 * implementation.
 */
package com.brireno.pig.manage.data.interactor.event;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.intopig.GetStatusModel;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IEventBaseInteractor extends IInteractor {

    ApiResult<List<PorkerBatchProfilesModel>> getPactListData(QueryBatchsRequest QueryBatchsRequest) throws IOException, BizException;

    ApiResult<PageResult<PorkerBatchProfilesExModel>> getBatchListInfoData(QueryBatchsRequest queryBatchsRequest) throws IOException, BizException;

    ApiResult<GetStatusModel> getStatus(String batchId) throws IOException, BizException;

    ApiResult<Boolean> farmerReceivePigletsServiceSelectBatchImpl(String farmerId) throws IOException, BizException;

    ApiResult<String> deleteEvent(DeleteEevntDto deleteEevntDto) throws IOException, BizException;

    /**
     * build returns a new EventBaseInteractor on every call and keeps no shared instance, so
     * callers may create one per request, as the loaders do.
     */
    class Factory {
        public static IEventBaseInteractor build() {
            return new EventBaseInteractor();
        }
    }
}
