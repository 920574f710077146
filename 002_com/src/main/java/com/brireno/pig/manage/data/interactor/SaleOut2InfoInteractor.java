/*
 * Fetches a page of CurrentSaleOut2Info records for a CurrentContractsFarmernInfoDto. The
 * interactor method serializes the DTO with object2PostJson, passes the resulting service call to
 * the inherited execute and returns the ApiResult envelope. The nested loader is the DataLoader
 * entry point: it obtains an ISaleOut2InfoInteractor from its factory and strips the envelope.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;

import java.io.IOException;

public class SaleOut2InfoInteractor extends AppBaseInteractor implements ISaleOut2InfoInteractor {


    @Override
    public ApiResult<PageResult<CurrentSaleOut2Info>> getSaleOut2InfoData(CurrentContractsFarmernInfoDto info) throws IOException, BizException {
        return execute(ApiService.Factory.build().getSaleOut2InfoData(object2PostJson(info)));
    }

    public static class SaleOut2InfoDataLoader extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<CurrentSaleOut2Info>, Void> {

        @Override
        public PageResult<CurrentSaleOut2Info> loadDataFromNetwork(CurrentContractsFarmernInfoDto currentContractsFarmernInfoDto) throws Throwable {
            // Goes through the interface factory rather than this class and returns only
            // getData(), so the caller receives the PageResult and not the envelope.
            return ISaleOut2InfoInteractor.Factory.build()
                    .getSaleOut2InfoData(currentContractsFarmernInfoDto).getData();
        }
    }
}
