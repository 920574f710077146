/*
 * Declares a lookup of current contract data keyed by a CurrentWorkDetailDto, with the result
 * wrapped in an ApiResult. Factory.build creates a new ContractInteractor on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IContractInteractor extends IInteractor {

    class Factory {
        public static IContractInteractor build() {
            return new ContractInteractor();
        }
    }
    /**
     * Callers must catch or declare IOException and BizException, and must also check the wrapped
     * ApiResult.
     */
    ApiResult<CurrentContractsInfo> getContractData(CurrentWorkDetailDto request) throws IOException, BizException;
}
