/*
 * Declares reading and saving disease data for a batch on a date. getDiseaseInfo and getDiseaseDB
 * take the same batchId and date pair. Factory.build creates a new DiseaseInteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.DiseaseData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IDiseaseIntrtactor extends IInteractor {

    class Factory {
        public static IDiseaseIntrtactor build() {
            return new DiseaseInteractor();
        }
    }

    public DiseaseData getDiseaseInfo(String batchId, String date) throws IOException, BizException;

    public ApiResult<Object> saveDiseaseInfo(DiseaseData diseaseData) throws IOException, BizException;

    /**
     * Unlike the other two methods, getDiseaseDB declares no checked exceptions, so callers need
     * no try block for it.
     */
    public DiseaseData getDiseaseDB(String batchId, String date);
}
