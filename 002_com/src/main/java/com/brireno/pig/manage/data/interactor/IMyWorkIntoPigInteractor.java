/*
 * Declares one query mapping a CurrentWorkDetailDto to CurrentReceivesInfo, returned unwrapped,
 * with IOException or BizException on failure.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMyWorkIntoPigInteractor extends IInteractor {
    CurrentReceivesInfo getMyWorkIntoPigData(CurrentWorkDetailDto request) throws IOException, BizException;

    class Factory {
        /**
         * Factory returns the concrete MyWorkIntoPigInteractor, a new instance per call.
         */
        public static MyWorkIntoPigInteractor build() {
            return new MyWorkIntoPigInteractor();
        }

    }
}
