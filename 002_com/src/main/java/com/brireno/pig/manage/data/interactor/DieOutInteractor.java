/*
 * Queries death and cull figures for current work in two forms: a summary for a work detail, and a
 * paged second view keyed by contract farmer criteria. Both methods convert their dto with
 * object2Json, run it through execute and return only getData(). Unlike most loaders in this
 * package, the two loaders here create a new DieOutInteractor on each call instead of going
 * through a factory interface, because this class implements none.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDeathCullsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDieOut2Info;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

import java.io.IOException;

public class DieOutInteractor extends AppBaseInteractor {
    public CurrentDeathCullsInfo getCurrentDeath(CurrentWorkDetailDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCurrentWorkDieOut(object2Json(dto))).getData();
    }

    /**
     * Takes the same CurrentContractsFarmernInfoDto type as
     * ContractFarmerInteractor.getContractData, but converts it with object2Json where that method
     * uses object2PostJson.
     */
    public PageResult<CurrentDieOut2Info> getCurrentDeath2Info(CurrentContractsFarmernInfoDto dto) throws IOException, BizException {
        return execute(ApiService.Factory.build().getCurrentWorkDieOut2Info(object2Json(dto))).getData();
    }

    public static class DieOutLoader extends DataLoader<CurrentWorkDetailDto, CurrentDeathCullsInfo, ApiResult<String>> {
        @Override
        public CurrentDeathCullsInfo loadDataFromNetwork(CurrentWorkDetailDto dto) throws Throwable {
            return new DieOutInteractor().getCurrentDeath(dto);
        }
    }

    public static class DieOut2InfoLoader extends DataLoader<CurrentContractsFarmernInfoDto, PageResult<CurrentDieOut2Info>, ApiResult<String>> {

        @Override
        public PageResult<CurrentDieOut2Info> loadDataFromNetwork(CurrentContractsFarmernInfoDto currentContractsFarmernInfoDto) throws Throwable {
            return new DieOutInteractor().getCurrentDeath2Info(currentContractsFarmernInfoDto);
        }
    }
}
