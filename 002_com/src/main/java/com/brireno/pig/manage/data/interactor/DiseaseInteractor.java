/*
 * Reads a disease record for a user and partner from the local database, using the IDBHelper
 * obtained from Helpers.dBHelper().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.DiseaseData;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class DiseaseInteractor extends AppBaseInteractor implements IDiseaseIntrtactor {
    @Override
    public ApiResult<Object> saveDiseaseInfo(DiseaseData model) throws IOException, BizException {
        return null;
    }

    @Override
    public DiseaseData getDiseaseInfo(String userId, String partnerId) throws IOException, BizException {
        return null;
    }

    @Override
    public DiseaseData getDiseaseDB(String userId, String partnerId) {
        IDBHelper iDBHelper = Helpers.dBHelper();
        // The two values bind to the placeholders in order, userId first and then partnerId.
        List<DiseaseData> datas = iDBHelper.getEntities(DiseaseData.class, "userId=? and partnerId=?", userId, partnerId);
        // When several rows match, the first one in the list from getEntities is used; a null or
        // empty list yields null.
        if (datas != null && datas.size() > 0) {
            return datas.get(0);
        } else {
            return null;
        }
    }
}
