/*
 * Declares one paged query returning CurrentSaleOut2Info items inside PageResult inside ApiResult,
 * keyed by a CurrentContractsFarmernInfoDto; it extends no base interface.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;

import java.io.IOException;

public interface ISaleOut2InfoInteractor{
    ApiResult<PageResult<CurrentSaleOut2Info>> getSaleOut2InfoData(CurrentContractsFarmernInfoDto request) throws IOException, BizException;

    class Factory {
        public static ISaleOut2InfoInteractor build() {
            // Builds a new SaleOut2InfoInteractor on each call.
            return new SaleOut2InfoInteractor();
        }

    }
}
