/*
 * Declares two ways to get MedicalHistoryData for a batch and farmer pair, plus a Factory
 * returning a new MedicalHistoryInteractor each call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.MedicalHistoryData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMedicalHistoryInteractor extends IInteractor{

    MedicalHistoryData getMedicalHistoryData(String batchId, String farmerId) throws IOException, BizException;
    /**
     * Takes the same arguments as getMedicalHistoryData but declares no checked exceptions.
     */
    MedicalHistoryData getMedicalHistoryDB(String batchId, String farmerId);
    class Factory{
        public static IMedicalHistoryInteractor build(){
            return new MedicalHistoryInteractor();
        }

    }
}
