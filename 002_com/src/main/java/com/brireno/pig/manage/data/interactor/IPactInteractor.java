/*
 * Declares reading a PactModel by id and saving one, with a Factory building a new PactInteractor
 * per call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.PactModel;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IPactInteractor extends IInteractor{

    /**
     * Declares no checked exceptions, unlike savePactData.
     */
    PactModel getPactData(String id);
    boolean savePactData(PactModel model) throws IOException, BizException;
    class Factory{
        public static IPactInteractor build(){
            return new PactInteractor();
        }

    }
}
