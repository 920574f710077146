/*
 * Declares one query mapping a CurrentWorkDetailDto to CurrentImmunesInfo, returned unwrapped and
 * able to throw IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IMyWorkImmuneInteractor extends IInteractor {
    CurrentImmunesInfo getMyWorkImmuneData(CurrentWorkDetailDto request) throws IOException, BizException;
    class Factory {
        /**
         * Returns a new MyWorkImmuneInteractor typed as the concrete class, not the interface.
         */
        public static MyWorkImmuneInteractor build() {
            return new MyWorkImmuneInteractor();
        }

    }
}
