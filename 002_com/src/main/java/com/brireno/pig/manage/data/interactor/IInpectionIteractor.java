/*
 * Declares three lookups, each keyed by one id string and each answered inside an ApiResult.
 * Factory.build creates a new InpectionIteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IInpectionIteractor extends IInteractor {
    class Factory {
        public static IInpectionIteractor build() {
            return new InpectionIteractor();
        }
    }

    /**
     * getInpectionSeedling and getInpectionSearch both return InpectionSeedlingData for an id,
     * while getInpection returns InpectionData.
     */
    public ApiResult<InpectionSeedlingData> getInpectionSeedling(String id) throws IOException, BizException;
    public ApiResult<InpectionData> getInpection(String id) throws IOException, BizException;
    public ApiResult<InpectionSeedlingData> getInpectionSearch(String id) throws IOException, BizException;
}
