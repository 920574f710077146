/*
 * Loads a page of contract farmer records from the server. The interactor posts the dto through
 * object2PostJson, passes the call to execute and unwraps the PageResult with getData(). The
 * nested loader reaches that method through IContractFarmerInteractor.Factory.build(), so it runs
 * whatever implementation the factory returns rather than this class directly.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;

import java.io.IOException;

public class ContractFarmerInteractor extends AppBaseInteractor implements IContractFarmerInteractor {

    @Override
    public PageResult<CurrentContractsFarmerInfo> getContractData(CurrentContractsFarmernInfoDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getContractFarmerData(object2PostJson(dto))).getData();
    }

    public static class GetContractFarmerData extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<CurrentContractsFarmerInfo>, ApiResult<String>> {
        @Override
        public PageResult<CurrentContractsFarmerInfo> loadDataFromNetwork(CurrentContractsFarmernInfoDto dto) throws Throwable {
            return IContractFarmerInteractor.Factory.build().getContractData(dto);
        }
    }
}
