/*
 * Declares two ways to get a BatchHistoryData for the same batch and feedFactory key. The remote
 * call may throw IOException or BizException, while the database read declares no checked
 * exceptions.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.model.BatchHistoryData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IBatchHistoryInteractor extends IInteractor {
    BatchHistoryData getBatchHistoryData(String batch, String feedFactory) throws IOException, BizException;

    BatchHistoryData getBatchHistoryDB(String batch, String feedFactory);

    class Factory {
        public static IBatchHistoryInteractor build() {
            // Returns a new BatchHistoryInteractor on each call.
            return new BatchHistoryInteractor();
        }
    }
}
