/*
 * Declares reading daily inspection data by a group id, uploading a file and creating an
 * inspection record. It does not extend IInteractor, and Factory.build creates a new
 * InspectionDailyIteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.InpectionCreateRequeset;
import com.brireno.pig.manage.data.model.InspectionDailyData;

import java.io.IOException;
import java.net.URISyntaxException;

public interface IInspectionDailyIteractor {

    class Factory {
        public static IInspectionDailyIteractor build() {
            return new InspectionDailyIteractor();
        }
    }

    public ApiResult<InspectionDailyData> getData(String groupId) throws IOException, BizException;

    /**
     * Returns a bare String and adds URISyntaxException to the checked exceptions callers must
     * handle.
     */
    public String uploadFile(String path, String fileName) throws IOException, BizException, URISyntaxException;

    /**
     * Creation takes an InpectionCreateRequeset and answers ApiResult<String>.
     */
    public ApiResult<String> create(InpectionCreateRequeset requeset) throws IOException, BizException;

}
