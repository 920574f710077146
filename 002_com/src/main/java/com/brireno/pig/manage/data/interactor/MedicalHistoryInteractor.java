/*
 * Loads a user's medical history for one partner from app memory, from the local database, or
 * through the network hook. MedicalHistoryLoader maps each DataLoader source to one place. The
 * memory hook reads the copy held by IAppState. The database and network hooks take userId and
 * partnerId from the request and call the interactor built by the factory. The database path wraps
 * every matching MedicalBasicData row in a new MedicalHistoryData.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.MedicalBasicData;
import com.brireno.pig.manage.data.model.MedicalHistoryData;
import com.brireno.pig.manage.data.model.MedicalHistoryRequest;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class MedicalHistoryInteractor extends AppBaseInteractor implements IMedicalHistoryInteractor {

    public static class MedicalHistoryLoader extends DataLoader<MedicalHistoryRequest, MedicalHistoryData, ApiResult<String>> {

        /**
         * Built once per loader instance and shared by its network and database hooks.
         */
        IMedicalHistoryInteractor medicalHistoryInteractor = IMedicalHistoryInteractor.Factory.build();
        @Override
        public MedicalHistoryData loadDataFromMemory(MedicalHistoryRequest param) {
            return IAppState.Factory.build().getMedicalHistoryData();
        }

        @Override
        public MedicalHistoryData loadDataFromNetwork(MedicalHistoryRequest param) throws Throwable {
            return medicalHistoryInteractor.getMedicalHistoryData(param.getUserId(),param.getPartnerId());
        }

        @Override
        public MedicalHistoryData loadDataFromDB(MedicalHistoryRequest param) {
            return medicalHistoryInteractor.getMedicalHistoryDB(param.getUserId(),param.getPartnerId());
        }

    }
    @Override
    public MedicalHistoryData getMedicalHistoryDB(String userId, String partnerId) {
        IDBHelper dbHelper = Helpers.dBHelper();
        // userId and partnerId bind to the two placeholders in that order, so a row must match
        // both the user and the partner.
        List<MedicalBasicData> list = dbHelper.getEntities(MedicalBasicData.class,
                "userId=? and partnerId=?", userId, partnerId);
        // A new container is created on each call instead of reusing the copy held in IAppState,
        // and the list is passed to setList as getEntities returned it.
        MedicalHistoryData medicalHistoryData = new MedicalHistoryData();
        medicalHistoryData.setList(list);
        return medicalHistoryData;
    }

    @Override
    public MedicalHistoryData getMedicalHistoryData(String userId, String partnerId)throws IOException, BizException {
        return  null;
    }
}
