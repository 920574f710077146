/*
 * Declares one lookup that takes a FarmInfoRequest and returns a SaveFarmerInfoRequest directly
 * rather than inside an ApiResult. Its declared throws also includes IOException, which the
 * javadoc omits. Factory builds a new TestViewInteractor on each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.FarmInfoRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface ITestViewInteractor extends IInteractor {
    /**
     * 获取客户数据
     *
     * @param data
     * @return
     * @throws BizException
     */
    SaveFarmerInfoRequest getFarmerInfo(FarmInfoRequest data) throws BizException, IOException;

    class Factory {
        public static ITestViewInteractor build() {
            return new TestViewInteractor();
        }
    }
}
