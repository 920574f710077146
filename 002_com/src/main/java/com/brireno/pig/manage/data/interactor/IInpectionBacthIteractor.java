/*
 * Declares one query, getData, that returns a list of InpectionBatchData for a farm id inside an
 * ApiResult. It does not extend IInteractor, and Factory.build creates a new
 * InpectionBacthIteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionBatchData;

import java.io.IOException;
import java.util.List;

public interface IInpectionBacthIteractor {

    class Factory {
        public static IInpectionBacthIteractor build() {
            return new InpectionBacthIteractor();
        }
    }

    public ApiResult<List<InpectionBatchData>> getData(String farmId) throws IOException, BizException;
}
