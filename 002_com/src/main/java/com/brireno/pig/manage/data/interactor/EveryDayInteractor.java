/*
 * Reads the cached daily record for a user and partner from the local database through the shared
 * IDBHelper. It returns the first matching row, or null when there is none.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.EveryDayData;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class EveryDayInteractor extends AppBaseInteractor implements IEveryDayInteractor{
    private static final String TAG = "EveryDayInteractor";
    @Override
    public ApiResult<Object> saveEveryDayData(EveryDayData everyDayData) throws IOException, BizException {
        return null;
    }

    @Override
    public EveryDayData getEveryDayInfo(String userId, String parnetId) throws IOException, BizException {
        return null;
    }

    @Override
    public EveryDayData getEveryDayDB(String userId, String parnetId) {
        IDBHelper dbHelper = Helpers.dBHelper();
        List<EveryDayData> list = dbHelper.getEntities(EveryDayData.class);
        // Only this filtered query decides the result. The two values are bound in order to the
        // userId and partnerId placeholders, so the argument order must match them.
        list = dbHelper.getEntities(EveryDayData.class,"userId=? and partnerId=?",userId,parnetId);
        // Several rows may match; only the first one the helper returns is used, and a null or
        // empty list gives null.
        if (list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }
}
