/*
 * Declares one query that maps a CurrentWorkDetailDto to CurrentFarmersInfo, returned directly
 * rather than inside an ApiResult, and throwing BizException or IOException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMyWorkFarmerListInterceptor extends IInteractor {
    CurrentFarmersInfo getMyWorkFarmerListData(CurrentWorkDetailDto request) throws BizException, IOException;

    class Factory {
        /**
         * Declared to return the concrete MyWorkFarmerListInterceptor, built fresh on each call.
         */
        public static MyWorkFarmerListInterceptor build() {
            return new MyWorkFarmerListInterceptor();
        }

    }
}
