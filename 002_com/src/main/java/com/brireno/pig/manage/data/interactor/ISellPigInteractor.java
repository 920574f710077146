/*
 * Declares the sell-pig data calls. One submits a SaveEventSalesDto. The other pages through past
 * sales with a QueryCheckDetailRequest and yields a PageResult of FarmerEventSalesExModel. Both
 * results come wrapped in ApiResult, and callers obtain an implementation through Factory.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;
import com.brireno.pig.manage.data.modelv1.sell.SaveEventSalesDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ISellPigInteractor extends IInteractor {
    /**
     * 保存卖猪信息
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    ApiResult<String> saveSellPigData(SaveEventSalesDto data) throws IOException, BizException;

    /**
     * 获取卖猪历史
     *
     * @param data
     * @return
     * @throws IOException
     * @throws BizException
     */
    ApiResult<PageResult<FarmerEventSalesExModel>> loadHistorySellListData(QueryCheckDetailRequest data) throws
            IOException, BizException;

    class Factory {
        /**
         * Returns a fresh SellPigInteractor each time, so no instance is cached or shared between
         * callers.
         */
        public static ISellPigInteractor build() {
            return new SellPigInteractor();
        }
    }
}
