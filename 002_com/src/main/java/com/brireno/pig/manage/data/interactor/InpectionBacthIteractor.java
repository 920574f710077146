/*
 * Fetches inspection batch data. getData passes the string to ApiService's getBacthDates and runs
 * that call through the inherited execute, and GetBatchDateDataLoader wraps this for the
 * DataLoader flow.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionBatchData;

import java.io.IOException;
import java.util.List;

public class InpectionBacthIteractor extends AppBaseInteractor implements IInpectionBacthIteractor {
    @Override
    public ApiResult<List<InpectionBatchData>> getData(String data) throws IOException, BizException {
        return execute(ApiService.Factory.build().getBacthDates(data));
    }

    public static class GetBatchDateDataLoader extends DataLoader<String, List<InpectionBatchData>, Void> {
        @Override
        public List<InpectionBatchData> loadDataFromNetwork(String data) throws Throwable {
            // Builds a fresh interactor through the interface Factory and unwraps the ApiResult
            // with getData, so any exception from execute propagates out of loadDataFromNetwork.
            return IInpectionBacthIteractor.Factory.build().getData(data).getData();
        }
    }
}
