/*
 * Declares fetching medication records and saving one. The same FarmerEventMedRecordsDTo type
 * serves as both the query and the save payload.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsDTo;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IDrugInfoInteractor extends IInteractor {

    class Factory {
        public static IDrugInfoInteractor build() {
            return new DrugInfoInteractor();
        }
    }

    /**
     * Returns the record list directly rather than inside an ApiResult.
     */
    List<FarmerEventMedRecordsExModel> getDrugInfoData(FarmerEventMedRecordsDTo request) throws IOException, BizException;

    /**
     * Saving answers with ApiResult<String>. Factory.build creates a new DrugInfoInteractor.
     */
    ApiResult<String> saveDrugInfo(FarmerEventMedRecordsDTo dTo) throws IOException, BizException;
}
