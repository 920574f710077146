/*
 * Declares one paged query that takes a CurrentContractsFarmernInfoDto and returns a PageResult of
 * CurrentImmunesItems2Info without an ApiResult wrapper, so callers handle failure through the
 * declared IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMyWorkImmuneShowInteractor extends IInteractor {
    PageResult<CurrentImmunesItems2Info> getMyWorkImmune2InfoData(CurrentContractsFarmernInfoDto request) throws IOException, BizException;
    class Factory {
        /**
         * Builds a new MyWorkImmuneShowInteractor per call.
         */
        public static IMyWorkImmuneShowInteractor build() {
            return new MyWorkImmuneShowInteractor();
        }

    }
}
