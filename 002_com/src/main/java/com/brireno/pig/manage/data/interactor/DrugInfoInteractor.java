/*
 * Sends medication event records to the server and reads them back. Each interactor method
 * serialises the DTO with object2Json, passes the matching ApiService call to execute, and returns
 * either the ApiResult or its data. The two nested DataLoader subclasses run these calls inside
 * the loader framework: one loads a record list for a query DTO, the other saves a DTO and returns
 * the server's reply.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsDTo;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;

import java.io.IOException;
import java.util.List;

public class DrugInfoInteractor extends AppBaseInteractor implements IDrugInfoInteractor{
    @Override
    public ApiResult<String> saveDrugInfo(FarmerEventMedRecordsDTo info) throws IOException, BizException {
        ApiResult<String> result = execute(ApiService.Factory.build().saveDrugInfoData(object2Json(info)));
        return result;
    }

    @Override
    public List<FarmerEventMedRecordsExModel> getDrugInfoData(FarmerEventMedRecordsDTo info) throws IOException, BizException {
        ApiResult<List<FarmerEventMedRecordsExModel>> result = execute(ApiService.Factory.build().getDrugInfoData(object2Json(info)));
        // Only the payload is handed back, so the caller loses the ApiResult wrapper that
        // saveDrugInfo keeps.
        return result.getData();
    }

    public static class DrugInfoDataLoader extends DataLoader<FarmerEventMedRecordsDTo, List<FarmerEventMedRecordsExModel>, Void>{
        @Override
        public List<FarmerEventMedRecordsExModel> loadDataFromNetwork(FarmerEventMedRecordsDTo info) throws Throwable {
            return IDrugInfoInteractor.Factory.build().getDrugInfoData(info);
        }
    }

    /**
     * The first type is Void, so this loader has no load request; saveDataToNetwork takes the DTO
     * and returns the server's ApiResult.
     */
    public static class SaveDrugInfoDataLoader extends DataLoader<Void,FarmerEventMedRecordsDTo,ApiResult<String>> {

        @Override
        public ApiResult<String> saveDataToNetwork(FarmerEventMedRecordsDTo drugInfo) throws Throwable {
            return Factory.build().saveDrugInfo(drugInfo);
        }
    }
}
