/*
 * Declares the material-history contract: a paged history query taking a MaterielHistoryReq and a
 * delete call, both returning ApiResult and throwing IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryReq;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMaterielHistoryInteractor extends IInteractor{
    ApiResult<PageResult<MaterielHistoryModel>> getMaterielHistoryData(MaterielHistoryReq request) throws IOException, BizException;
    /**
     * The single String argument enue is the only input to the delete, and its result payload is a
     * String inside ApiResult.
     */
    ApiResult<String> materielDeleteData(String enue) throws IOException, BizException;
    class Factory{
        public static IMaterielHistoryInteractor build(){
            return new MaterielHistoryInteractor();
        }

    }
}
