/*
 * Serves the farmer list to CheckListLoader from three sources: memory via IAppState, the local
 * database via IDBHelper, and a network method. The database read returns the first stored
 * FarmerList, or null when none is stored.
 */
package com.brireno.pig.manage.data.interactor;

import android.util.Log;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.FarmerList;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.IDBHelper;

import java.io.IOException;
import java.util.List;

public class FarmerListInteractor extends AppBaseInteractor implements IFarmerListInteractor {
    @Override
    public FarmerList getNetFarmerList() throws IOException, BizException {
        return null;
    }

    @Override
    public FarmerList getDBFarmerList() {
        IDBHelper dbHelper = Helpers.dBHelper();
        List<FarmerList> list = dbHelper.getEntities(FarmerList.class);
        list = dbHelper.getEntities(FarmerList.class);
        // A null or empty query result gives null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The request type is Void, so every source is read without parameters. Each method goes
     * through Factory.build() rather than an instance held by the loader.
     */
    public static class CheckListLoader extends DataLoader<Void, FarmerList, ApiResult<String>>{
        private static final String TAG = "CheckListLoader";
        @Override
        public FarmerList loadDataFromNetwork(Void v) throws Throwable{
            return Factory.build().getNetFarmerList();
        }

        @Override
        public FarmerList loadDataFromDB(Void ver){
            Log.e(TAG,"----------loadDataFromDB---------");
            return Factory.build().getDBFarmerList();
        }

        @Override
        public FarmerList loadDataFromMemory(Void ver){
            // The memory source is app state, not this interactor, so it returns whatever
            // FarmerList was last set there.
            return IAppState.Factory.build().getFarmerList();
        }
    }
}
