/*
 * Declares one remote call that takes a BatchRequest and returns a PorkerBatchProfilesExModel,
 * with IOException and BizException passed to the caller. The factory returns a new
 * BatchToFarmerInfoInteractor each time.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IBatchToFarmerInfoInteractor extends IInteractor {
    PorkerBatchProfilesExModel batchToFarmerInfo(BatchRequest param) throws IOException, BizException;

    class Factory {
        public static IBatchToFarmerInfoInteractor build() {
            return new BatchToFarmerInfoInteractor();
        }
    }
}
