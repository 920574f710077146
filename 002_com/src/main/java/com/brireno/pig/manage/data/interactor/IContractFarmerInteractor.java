/*
 * Declares one paged query for contract farmer information. Factory.build hands callers a new
 * ContractFarmerInteractor. The result comes back as a bare PageResult rather than inside an
 * ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;

import java.io.IOException;

public interface IContractFarmerInteractor {

    class Factory {
        public static IContractFarmerInteractor build() {
            return new ContractFarmerInteractor();
        }
    }
    /**
     * Callers must catch or declare both IOException and BizException.
     */
    PageResult<CurrentContractsFarmerInfo> getContractData(CurrentContractsFarmernInfoDto request) throws IOException, BizException;
}
