/*
 * Fetches the current contracts detail for a work item. getContractData posts the dto via
 * object2PostJson and returns the whole ApiResult from execute. ContractDataLoader gets the
 * interactor from IContractInteractor.Factory.build() and hands back only getData(), so callers of
 * the loader never see the result code.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

import java.io.IOException;

public class ContractInteractor extends AppBaseInteractor implements IContractInteractor {

    @Override
    public ApiResult<CurrentContractsInfo> getContractData(CurrentWorkDetailDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCurrentWorkDetailWithContracts(object2PostJson(dto)));
    }

    public static class ContractDataLoader extends DataLoader<CurrentWorkDetailDto, CurrentContractsInfo, ApiResult<String>> {
        @Override
        public CurrentContractsInfo loadDataFromNetwork(CurrentWorkDetailDto dto) throws Throwable {
            return IContractInteractor.Factory.build().getContractData(dto).getData();
        }
    }
}
