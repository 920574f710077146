/*
 * Declares two lookups: inspection details by a group id and inspection user details by an id,
 * each wrapped in an ApiResult. It does not extend IInteractor. Factory.build creates a new
 * InpectionDetailsIteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionDetailsData;
import com.brireno.pig.manage.data.model.InpectionUserDetailsData;

import java.io.IOException;

public interface IInpectionDetailsIteractor {

    class Factory {
        public static IInpectionDetailsIteractor build() {
            return new InpectionDetailsIteractor();
        }
    }
    public ApiResult<InpectionDetailsData> getInpectionDetails(String groupId) throws IOException, BizException;
    public ApiResult<InpectionUserDetailsData> getInpectionUser(String id) throws IOException, BizException;
}
