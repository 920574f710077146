/*
 * Declares one settlement query that takes a FarmerSettlementReqest and returns a PageResult of
 * FarmerSettlementExModel directly, not wrapped in ApiResult, with Factory supplying the
 * implementation.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementReqest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ISettlementInteractor extends IInteractor {
    /**
     * 获取结算数据
     *
     * @param dto
     * @return
     * @throws IOException
     */
    PageResult<FarmerSettlementExModel> getSettlementData(FarmerSettlementReqest dto) throws IOException, BizException;

    class Factory {
        /**
         * Each call constructs a new SettlementInteractor.
         */
        public static ISettlementInteractor build() {
            return new SettlementInteractor();
        }
    }
}
