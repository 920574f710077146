/*
 * Declares two ways to get PigHistoryData for a batch and farmer pair, plus a Factory building a
 * new PigHistoryInteractor per call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.PigHistoryData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IPigHistoryInteractor extends IInteractor{

    PigHistoryData getPigHistoryData(String batchId, String farmerId) throws IOException, BizException;
    /**
     * Takes the same arguments as getPigHistoryData but declares no checked exceptions.
     */
    PigHistoryData getPigHistoryDB(String batchId, String farmerId);
    class Factory{
        public static IPigHistoryInteractor build(){
            return new PigHistoryInteractor();
        }

    }
}
