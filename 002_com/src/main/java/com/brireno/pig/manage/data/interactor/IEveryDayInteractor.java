/*
 * Declares reading and saving everyday data for a batch on a date. getEveryDayInfo and
 * getEveryDayDB share the batchId and date pair. Factory.build creates a new EveryDayInteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.EveryDayData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IEveryDayInteractor extends IInteractor {

    class Factory {
        public static IEveryDayInteractor build() {
            return new EveryDayInteractor();
        }
    }

    public EveryDayData getEveryDayInfo(String batchId, String date) throws IOException, BizException;

    /**
     * getEveryDayDB declares no checked exceptions, unlike the other two methods.
     */
    public EveryDayData getEveryDayDB(String batchId, String date);

    public ApiResult<Object> saveEveryDayData(EveryDayData everyDayData) throws IOException, BizException;
}
